package enet.encrypt;

/**
* This class is for Creating a Salted Key for key Generation
*
*/
public class testkey{
	public static byte[] salt(byte[] inp)throws Exception{
		byte[] encryptedKey = new byte[inp.length];

        //Creating a salt
		Integer i = new Integer(255);
		byte b = i.byteValue();

		//Looping the salt Array.
			for(int i1=0;i1<inp.length;i1++)
			{
				//Xoring the bytes in the salted array.
				encryptedKey[i1] = (byte)(inp[i1]^b);
			}
			return encryptedKey;
	}
}
