/*
 * An unchecked exception that carries an int code from the constants below as well as a message.
 * Code that catches it can choose its handling from getErrorCode().
 */
package de.talnolor.main;

/**
 * An unchecked failure of a request or of reading its reply, with an error code that names the
 * kind of failure (the text resource INET_ERR_&lt;code&gt; describes it to the user).
 */
public class TalnolorException extends RuntimeException
{
    /** Any other failure. */
    public static final int ERROR_UNKNOWN = 0;
    /** The server could not be reached or the connection broke. */
    public static final int ERROR_NETWORK = 1;
    /** The server answered with an error status. */
    public static final int ERROR_SERVER = 2;
    /** The request was cancelled. */
    public static final int ERROR_CANCELLED = 3;
    /** The reply could not be read. */
    public static final int ERROR_FORMAT = 4;

    /**
     * Fixed at construction; it is expected to be one of the ERROR_ constants, though the
     * constructor does not check this.
     */
    private final int errorCode;

    public TalnolorException(String message)
    {
        // A message alone gives code ERROR_UNKNOWN (0).
        this(ERROR_UNKNOWN, message);
    }

    public TalnolorException(int errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }
}
