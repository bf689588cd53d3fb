package enet.encrypt;

import java.io.FileInputStream;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
* This class is to Generate the 3-DES Encryption Key.
* @see testkey
*
*/
public class encryptkey {

	/**
	* This function will get the Secret key from the Generated Key Encrypted Key file
	*
	* @see testkey
	* @param keyFile
	* @return SecretKey
	 */

	public SecretKey getEncryptkey(String keyFile){

		// Read in the key into a byte array
		try(FileInputStream k = new FileInputStream(keyFile)){

			// The whole file content is taken as key material and passed through testkey.salt, so
			// the file holds the transformed bytes rather than the key itself.
			byte[] sk = new byte[k.available()];
			k.read(sk);

			//Creating a saltedKey
			byte[] saltedKey = testkey.salt(sk);
			// Convert the raw bytes to a secret key
			return new SecretKeySpec(saltedKey, "DESede");
		}
		catch(Exception e){
			// Any failure is printed to standard output and yields null instead of an exception.
			System.out.println(new StringBuffer().append("encryptkey.getEncryptkey:Exception While generating the Encryption Key").append(e).toString());
			return null;
		}
	}
}
