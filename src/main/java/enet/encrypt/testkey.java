package enet.encrypt;

/**
* This class is for Creating a Salted Key for key Generation
*
*/
public class testkey{
	/**
	 * XORs each byte with 0xFF, which flips every bit, so 0x0F becomes 0xF0. Applying it twice
	 * returns the input, and an empty array gives an empty array.
	 */
	public static byte[] salt(byte[] inp)throws Exception{
		byte[] encryptedKey = new byte[inp.length];

        //Creating a salt
		byte b = (byte) 0xFF;

		//Looping the salt Array.
			for(int i=0;i<inp.length;i++)
			{
				//Xoring the bytes in the salted array.
				encryptedKey[i] = (byte)(inp[i]^b);
			}
			return encryptedKey;
	}
}
