package enet.util;

/**
 * Utility methods for threads.
 *
 */
public class ThreadUtil {
    
    /**
     * priority can be "max", "norm", and "min"
     * this method maps the priority of the thread to a valid java priority value.
     * Any other value maps to the normal priority.
     * 
     * @param name - thread name
     * @param priority - priority of the thread which can be one of ("max", "norm", and "min")
     * @return 1 - min, 5 - normal, 10 - max
     */
    public static int getPriority(String name, String priority) {
        // The name argument is not used.
        String p = priority;
        
        // Matching ignores case, so "MAX" and "Max" both give the maximum priority.
        if("max".equalsIgnoreCase(p)) {
            return Thread.MAX_PRIORITY;
        } else if("norm".equalsIgnoreCase(p)) {
            return Thread.NORM_PRIORITY;
        } else if("min".equalsIgnoreCase(p)) {
            return Thread.MIN_PRIORITY;
        }
        
        // Null, empty or unknown values fall through to here and get the normal priority, 5.
        return Thread.NORM_PRIORITY;
       
    }
}
