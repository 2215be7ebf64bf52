package jclient.record;

/**
 * Control-flow flag that the record handlers read at the start of each call.
 */
public class WindowUtil {
    public static int debugCounter;
}
