package enet.encrypt;

import enet.logger.NLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
* This class is to handle the plainText Files After go through the encryption Process <br>
* @see encrypt
*
*/
public class moveFileFromSource {

	/**
	* This function will move the PlainText Files after the Encryption Process <br>
	* from plainText Source to Destination Path.
	*
	* @param sourcepath
	* @param destpath
	*
	*/
	public static void moveFile(String sourcepath,String destpath){
		// destpath names a directory. The file keeps its name there and replaces any same-named
		// file. A missing source is only logged.
		try {
		    File sf = new File(sourcepath);
		    File df = new File(destpath);

		    NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile1:moveFile Process Started").toString());

		    if(sf.exists()){
		    	NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile1:File to be Moved Exists").toString());
		    	Files.move(sf.toPath(), new File(df, sf.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		    	NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile1:").append(sf.getName()).append(": File moved to :").append(df.getAbsolutePath()).toString());
		    }else{
		    	NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile1:Source File Does Not Exists").toString());
		    }
		 }
		 catch(Exception e){
			 // Errors are printed and swallowed, so the caller never learns that a move failed.
			 System.out.println(e);
		 }
	}

	/**
	* This function will move the Encrypted Files from the Intermediate Destination to the Final Path of Destination
	*
	* @param fromPath
	* @param toPath
	* @throws IOException when the file cannot be moved
	*
	*/
	public static void moveEncFile(String fromPath,String toPath) throws IOException{
		// Unlike moveFile, failures are rethrown, so the caller can skip what follows.
		try {

			System.out.println(new StringBuffer().append("fromFile---------------->").append(fromPath).toString());

			//Source File
			File sf = new File(fromPath);

			//Getting the file Name from the existing path
			String fname = sf.getName();

			//Constructing the dest path with the file name and seperator in the target path receiving.
			String destPath = new StringBuffer().append(toPath).append(File.separatorChar).toString();
			// For example, toPath "/out" and file "a.txt" give "/out/a.txt".
			String finalPath = new StringBuffer().append(destPath).append(fname).toString();

			File df = new File(finalPath);
			System.out.println(new StringBuffer().append("toFile---------------->").append(finalPath).toString());

			NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile2:moveFile from Inter to Final - Process Started").toString());
			NLogger.getDebugLogger().debug(new StringBuffer().append("fromFile : ").append(fromPath).toString());
			NLogger.getDebugLogger().debug(new StringBuffer().append("toFile : ").append(finalPath).toString());

			// Replaces an existing destination file. A missing source makes this throw.
			Files.move(sf.toPath(), df.toPath(), StandardCopyOption.REPLACE_EXISTING);

			NLogger.getDebugLogger().debug(new StringBuffer().append("moveFileFromSource.moveFile2:").append(sf.getName()).append(": File moved to :").append(df.getAbsolutePath()).toString());

		 }
		 catch(Exception e){
			 System.out.println(new StringBuffer().append("moveFileFromSource.moveFile2:").append(e).toString());
			 throw e;
		 }
	}
}
