package enet.encrypt;

import enet.logger.NLogger;

import java.io.FileOutputStream;
import java.io.IOException;

/**
* This class is write the Encrypted data to the given Intermediate Path <br>
*
*/
public class writeEncFile {

	/**
	* This function will write the Encrypted data to a given path <br>
	*
	* @param readData
	* @param path
	* @throws IOException when the file cannot be written
	 */

	public void writeToFile(byte readData[],String path) throws IOException{
		// An existing file at path is overwritten. A failure is logged and rethrown, so the caller
		// does not move a partial file.
		try{
			NLogger.getStatusLogger().debug(new StringBuffer().append("writeEncFile.writeToFile:Writing to :").append(path).append(": after Encryption").toString());

			//Write the encrypt data to a new path
			FileOutputStream out = new FileOutputStream(path);
			out.write(readData);
			out.close();
		}
		catch(Exception e){
			NLogger.getDebugLogger().debug(new StringBuffer().append("writeEncFile.writeToFile:Exception while writing to interFile").append(e).toString());
			throw e;
		}
	}
}
