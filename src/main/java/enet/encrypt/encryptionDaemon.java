package enet.encrypt;

import enet.constants.ENETGlobalConstants;
import enet.encrypt.exceptions.EncryptConfigLoadException;
import enet.encrypt.exceptions.EncryptConfigurationException;
import enet.logger.NLogger;
import enet.util.StringUtil;
import enet.util.ThreadUtil;

import java.io.File;

import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;

/**
* This class will perform the 3-DES Encryption of a given Plain Text.
* This program is a multi-threaded one with the features of.
* 1) Picks up the plain text file one-by-one in the source path.
* 2) Returns a standard encrypted cipher text after the encryption.
* @see encrypt
* @see getDataFile
*
*/
public class encryptionDaemon implements Runnable{

	//Program Name
	protected static final String THREAD_NAME = "encrypt";

	/**
	 * Loaded once in the constructor and read again there for the thread priority and sleep
	 * interval.
	 */
	protected static EncryptConfig config = null;

	//Interval between subsequent polling, in minutes.
	private static long THREAD_SLEEP_INTERVAL = 10;

	//The directory from where the source file is loaded.
	private static String ENCRYP_SOURCE_DIR = null;

	//The intermediate directory where the cipher text is written first.
	private static String ENCRYP_INTER_DIR = null;

	//The directory to where the cipher text files are finally moved.
	private static String ENCRYP_DEST_DIR = null;

	//The Key File
	private static String ENCRYP_KEY_FILE = null;

	//PlainTextFile Status after Encryption
	private static String PLAINTEXTFILE_STATUS = null;

	//Destination Path for the PlainTextFile after Encryption
	private static String PLAINTEXTFILE_DEST = null;

	//Initialising the Cipher parameters
	private static String xform = "DESede/ECB/PKCS5Padding";

	// The 3-DES key
	private static SecretKey encryptKey;

	//Singleton instance
	private static encryptionDaemon genEncryption = null;

	//Object for Thread
	private static Thread encryptionThread = null;

	//File into which the plainText files are retrieved.
    private static File plainTextFiles[] = null;

    //Path for the Plain Text File to be Encrypted.
    private static String plainTextPath = null;

    /**
     * Absolute path of the file handled in the current loop pass, reused when the plain text file
     * is moved afterwards.
     */
    private static String plainTextTempPath = null;

    private static String cipherTextPath = null;

    /**
     * Each cipher file is written here under the same name as its plain text file before being
     * moved on.
     */
    private static String interTextPath = null;

    /**
     * Only "delete" and "move" trigger an action after encryption. Any other value leaves the
     * plain text file in the source directory, where the next poll lists it again.
     */
    private static String plainTxtStatus = null;

    private static String interpath = null;

    /**
     * Stays null when the status is "delete", because the destination property is then never read.
     */
    private static String PlainTxtDest = null;

    //Creating an instance for encrypting the plaintext.
    private static encrypt encrypter;

    //Creating an instance for getting the data from the File
    private static getDataFile plainTextReader;

    //Creating an instance for writing the Encrypted data in the Intermediate file
    private static writeEncFile interFileWriter;

    /**
     * Method to be used to construct an singleton instance of the encryptionDaemon class.
     * This method needs to be used for getting the instance.
     *
     * @return encryptionDaemon The constructed instance of the encryptionDaemon class.
     */
    public static encryptionDaemon getInstance()
    {
        NLogger.getDebugLogger().info("getInstance Entered");

        // The first call builds the instance, which loads the config and the key and creates the
        // thread. Later calls return that same instance.
        if(genEncryption == null){
        	genEncryption = new encryptionDaemon();
        }

    	NLogger.getDebugLogger().info("getInstance Exited");

        return genEncryption;
    }

    /**
     * This method starts the thread and the processing begins here.
     *
     * @return boolean Indicates if start was successful or not.
     *
     */
    public boolean startEncryptionDaemon(){

    	NLogger.getDebugLogger().info("startEncryptionDaemon() Entered...");

    	// Call this once. A second call runs start() on the same Thread again, which throws
    	// IllegalThreadStateException.
    	if(encryptionThread != null){
    		encryptionThread.start();
    		return true;
    	}
    	NLogger.getDebugLogger().info("startEncryptionDaemon() Exited...");

    	return false;

    }

    /**
     * Constructor Method.
     *
     */
    private encryptionDaemon(){

    	// Every required property is checked before any worker object is created. A blank value or
    	// a config load error ends the JVM with exit status 0 instead of throwing to the caller.
    	try{
    		NLogger.getDebugLogger().info("encryptionDaemon() Entered...");

    		config = EncryptConfig.getInstance();

    		// The assignment inside the test stores the property in its static field while it is
    		// checked.
    		if(StringUtil.isBlank(ENCRYP_SOURCE_DIR = config.getProperty("encutil.plaintext.source.directory"))){
                throw new EncryptConfigurationException("Invalid Plaintext source Directory configuration");
            }

    		if(StringUtil.isBlank(ENCRYP_DEST_DIR = config.getProperty("encutil.ciphertext.dest.directory"))){
    			throw new EncryptConfigurationException("Invalid Ciphertext Destination Directory configuration");
    		}

    		if(StringUtil.isBlank(ENCRYP_INTER_DIR = config.getProperty("encutil.ciphertext.inter.directory"))){
    			throw new EncryptConfigurationException("Invalid Ciphertext Intermediate Directory configuration");
    		}

    		if(StringUtil.isBlank(ENCRYP_KEY_FILE = config.getProperty("encutil.encsecretkey.source"))){
    			throw new EncryptConfigurationException("Invalid Secret Key Directory configuration");
    		}

    		if(StringUtil.isBlank(PLAINTEXTFILE_STATUS = config.getProperty("encutil.plaintextfile.afterenc.status"))){
    			throw new EncryptConfigurationException("Invalid PlainText Status  configuration");
    		}

    		// A plain text destination is required only when the status is not "delete".
    		if(!"delete".equals(PLAINTEXTFILE_STATUS)){
    			if(StringUtil.isBlank(PLAINTEXTFILE_DEST = config.getProperty("encutil.plaintextfile.afterenc.dest"))){
    				throw new EncryptConfigurationException("Invalid PlainText Destination Directory configuration");
    			}
    		}

    		plainTextPath = ENCRYP_SOURCE_DIR;

    		interTextPath = ENCRYP_INTER_DIR;

    		cipherTextPath = ENCRYP_DEST_DIR;

    		plainTxtStatus = PLAINTEXTFILE_STATUS;

    		PlainTxtDest = PLAINTEXTFILE_DEST;

    		//Getting the Key from the Respective File.
    		NLogger.getStatusLogger().debug("Getting the SecretKey");
    		// Returns null if the key file cannot be read, and construction carries on with that
    		// value.
    		encryptKey = new encryptkey().getEncryptkey(ENCRYP_KEY_FILE);

    		//Creating an instance for encrypting the plaintext.
    		NLogger.getStatusLogger().debug("Creating an instance for Encrypting");
    		encrypter = new encrypt();

    		//Creating an instance for getting the data from the File
    		NLogger.getStatusLogger().debug("Creating an instance for getting the PlainText data from File");
    		plainTextReader = new getDataFile();

    		//Creating an instance for writing the Encrypted data in the Intermediate file.
    		NLogger.getStatusLogger().debug("Creating an instance for Writing the CipherText in Intermediate file");

    		interFileWriter = new writeEncFile();

    		// Created here but started only by startEncryptionDaemon.
    		encryptionThread = new Thread(this, THREAD_NAME);

    		encryptionThread.setPriority(ThreadUtil.getPriority(THREAD_NAME, config.getProperty("encutil.daemon.thread.priority", ENETGlobalConstants.ENCRYPT_THREAD_DEFAULT_PRIORITY)));

    		try{
    			// The value is in minutes. A missing or non-numeric property makes parseInt throw
    			// NumberFormatException, which keeps the default of 10.
    			THREAD_SLEEP_INTERVAL = Integer.parseInt(config.getProperty("encutil.daemon.thread.sleepinterval"));
    		}
    		catch(NumberFormatException e){
    			NLogger.getDebugLogger().debug("Thread sleep interval in the configuration properties is invalid. Using default value.");
    		}

    	}catch(EncryptConfigurationException e){
    		NLogger.getDebugLogger().debug(new StringBuffer().append("Invalid configuration...Exception:").append(e).toString());
    		NLogger.getDebugLogger().debug("Shutdowning the Daemon...");
        	System.exit(0);
    	}
    	catch(EncryptConfigLoadException e){
    		NLogger.getDebugLogger().debug(new StringBuffer().append("Error Reading the configuration file... Exception:").append(e).toString());
    		NLogger.getDebugLogger().debug("Shutdowning the Daemon...");
    		System.exit(0);
    	}
    	NLogger.getDebugLogger().info("encryptionDaemon() Exited...:");

    }

    /**
     * <p>
     * This is thread which is started. <br>
     * This encrypts the plain text.
     * </p>
     */
    public void run(){

    	// Polls forever. Each pass handles every file listed at its start, then sleeps.
    	NLogger.getDebugLogger().info("run() Entered...:");

		while(true){

    			NLogger.getStatusLogger().debug("Passing the Source File Path to getFiles");

				// Null when the path is not a directory, the directory is empty, or listing fails.
				plainTextFiles = validateFolder.getFiles(plainTextPath);

				if(plainTextFiles != null){
					NLogger.getStatusLogger().debug("========================================");
					NLogger.getStatusLogger().debug("Starting the Cipher Process for each file in the Source directory");

					for(int i=0;i<plainTextFiles.length;i++){
					// Each file has its own try, so a failure skips only that file and the loop
					// moves on to the next.
					try{

						plainTextTempPath = plainTextFiles[i].getAbsolutePath();

						NLogger.getStatusLogger().debug(new StringBuffer().append("Starting the Cipher Process for the file :").append(plainTextTempPath).toString());

						// Returns null if the file cannot be read.
						byte[] plainTextByte = plainTextReader.getBytesFromFile(plainTextTempPath);

						NLogger.getStatusLogger().debug(new StringBuffer().append("Got the plaintext from the file :").append(plainTextTempPath).toString());

						NLogger.getStatusLogger().debug(new StringBuffer().append("Starting the Encryption Process for the file at :").append(plainTextTempPath).toString());
						byte[] encryptedText = encrypter.encrypt(plainTextByte, encryptKey, xform);
						// The output is Base64 text. For example, 5 plain bytes pad to one 8-byte
						// DESede block, which becomes 12 Base64 characters.
						byte[] encbyte = Base64.encodeBase64(encryptedText);

						NLogger.getStatusLogger().debug(new StringBuffer().append("Encryption Process completed for the file :").append(plainTextFiles[i].getName()).toString());
						//Writing data to inter file.
						interpath = new StringBuffer().append(interTextPath).append(File.separatorChar).append(plainTextFiles[i].getName()).toString();
						NLogger.getStatusLogger().debug(new StringBuffer().append("Writing the Encrypted file to intermediate file at :").append(interpath).toString());

						// The write to the intermediate directory finishes before the move, so the
						// destination receives the file only after it has been fully written.
						interFileWriter.writeToFile(encbyte,interpath);
						// A same-named file already in the destination is replaced. A failure here
						// throws, which skips the plain text handling below.
						moveFileFromSource.moveEncFile(interpath,cipherTextPath);

						NLogger.getStatusLogger().debug(new StringBuffer().append("Cipher Process Completed for the file :").append(plainTextFiles[i].getName()).toString());

						// The plain text file is removed or moved only after its cipher file has
						// reached the destination.
						if("delete".equals(plainTxtStatus)){
							NLogger.getStatusLogger().debug(new StringBuffer().append("Removing the PlainText File :").append(plainTextFiles[i].getName()).append(" From its Path").toString());
							plainTextFiles[i].delete();
						}
						else if("move".equals(plainTxtStatus)){
							NLogger.getStatusLogger().debug(new StringBuffer().append("Moving the PlainText File :").append(plainTextFiles[i].getName()).append(" To ").append(PlainTxtDest).toString());
							moveFileFromSource.moveFile(plainTextTempPath,PlainTxtDest);
						}
						NLogger.getStatusLogger().debug("========================================");
					}
					catch(EncryptConfigurationException e){
						NLogger.getDebugLogger().debug(new StringBuffer().append("run: Exception occured:").append(e).toString());
					}
					catch(Exception e){
						NLogger.getDebugLogger().debug(new StringBuffer().append("run: Exception occured:").append(e).toString());
					}
					}
				}

				else{
					NLogger.getStatusLogger().debug("No files to Encrypt..............");
				}
			try {
				// Minutes to milliseconds, so the default of 10 gives 600000 ms.
				Thread.sleep(THREAD_SLEEP_INTERVAL * 60 * 1000);
			} catch (InterruptedException e) {

				// An interrupt only cuts this sleep short, and polling continues.
				NLogger.getDebugLogger().debug(new StringBuffer().append("run: Thread Interrupted:").append(e).toString());

			}
			NLogger.getHealthLogger().debug("Health Checked...");
		}
    }

    public static void main(String[] args) throws Exception
            {
            	NLogger.getDebugLogger().debug("Generic Encryption Main Entered");
            	// main returns right after starting the thread. The non-daemon thread keeps the
            	// JVM running.
            	getInstance().startEncryptionDaemon();
            	NLogger.getDebugLogger().debug("Generic Encryption Main Exited");
                        }
}
