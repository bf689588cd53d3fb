package enet.constants;

/**
 * The default, normal and encrypt-thread default priorities all hold the same value "norm".
 */
public class ENETGlobalConstants {

	/** String constant indicating default priority */
	public static final String THREAD_DEFAULT_PRIORITY = "norm";
	
	/** String constant indicating normal priority */
	public static final String THREAD_NORMAL_PRIORITY = "norm";
	
	/** String constant indicating max priority */
	public static final String THREAD_MAX_PRIORITY = "max";
	
	/** String constant indicating min priority */
	public static final String THREAD_MIN_PRIORITY = "min";
	
	/** Default Priority constant for Encrypt Thread */
	public static final String ENCRYPT_THREAD_DEFAULT_PRIORITY = "norm";
	
	
	/** ENET debug logger name */
	public static final String ENET_DEBUG_LOGGER = "enet.debug.logger";
}
