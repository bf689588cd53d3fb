package enet.date;

/**
 * DateException. This is the base class for all the other exceptions. 
 * 
 *
 */
public class DateException extends Exception {

  /**
   * @param s		The message to be passed.
   */
  public DateException(String s) {
    // Carries only a message; no cause is kept.
    super(s);
  }
}
