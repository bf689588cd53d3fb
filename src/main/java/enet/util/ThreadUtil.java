package enet.util;

import enet.constants.ENETGlobalConstants;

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
        // Matching ignores case, so "MAX" and "Max" both give the maximum priority.
        if(ENETGlobalConstants.THREAD_MAX_PRIORITY.equalsIgnoreCase(priority)) {
            return Thread.MAX_PRIORITY;
        } else if(ENETGlobalConstants.THREAD_NORMAL_PRIORITY.equalsIgnoreCase(priority)) {
            return Thread.NORM_PRIORITY;
        } else if(ENETGlobalConstants.THREAD_MIN_PRIORITY.equalsIgnoreCase(priority)) {
            return Thread.MIN_PRIORITY;
        }
        
        // Null, empty or unknown values fall through to here and get the normal priority, 5.
        return Thread.NORM_PRIORITY;
       
    }
}
