package enet.encrypt;

import enet.logger.NLogger;

import java.io.FileInputStream;

/**
* This class is to get the data in a given file <br>
*
*/
public class getDataFile{

	/**
	* This function will get the data in a file and returns the data in Byte format
	*
	* @param textfile
	* @return byte
	 */

	public byte[] getBytesFromFile(String textfile){
		try{
			NLogger.getStatusLogger().debug(new StringBuffer().append("getDataFile.getBytesFromFile:Getting Plaintext from :").append(textfile).toString());
			FileInputStream in = new FileInputStream(textfile);
			// The whole file is read into one array sized by available(). Any failure is logged
			// and null is returned instead of throwing.
			byte[] inb = new byte[in.available()];
			in.read(inb);
			in.close();
			return inb;
		}
		catch(Exception e){
			NLogger.getDebugLogger().debug(new StringBuffer().append("getDataFile.getBytesFromFile:Exception While Getting PlainText from file:").append(e).toString());
			return null;
		}
	}
}
