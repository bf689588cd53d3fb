package enet.encrypt;

import enet.logger.NLogger;

import java.io.File;

/**
* This class is to get the Files from a given directory <br>
* @see getDataFile
*
*/
public class validateFolder {

	/**
	* This function will returns the data in a Directory to the <br>
	* FileArray
	*
	* @param path
	* @return File[]
	 */

	public static File[] getFiles(String path) {

		// Returns null, never an empty array, when the path is not a directory, holds no entries,
		// or listing fails. Subdirectories are included in the result.
		try{
			File dpath = new File(path);
			if(dpath.isDirectory())
			{
				NLogger.getStatusLogger().debug("validateFolder.getFiles:Cleared Directory Structure Validation");

				// exists() is already implied by isDirectory() above, so only the emptiness test
				// decides here.
				if(dpath.exists() && dpath.listFiles().length>0)
				{
					NLogger.getStatusLogger().debug("validateFolder.getFiles:Cleared File structure validation");
					File[] files = dpath.listFiles();
					NLogger.getStatusLogger().debug("validateFolder.getFiles:Got the Files in path to FileArray");
					return files;
				}
				else{
					NLogger.getDebugLogger().debug("validateFolder.getFiles:No more Files to Process..........");
					return null;
				}
			}
			else{
				NLogger.getDebugLogger().debug(new StringBuffer().append("validateFolder.getFiles:Path given is not a valid directory Path").append(path).toString());
				return null;
			}
		}catch(Exception e){
			NLogger.getDebugLogger().debug(e);
			return null;
		}
	}
}
