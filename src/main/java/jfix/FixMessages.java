package jfix;

public class FixMessages {
    /** The answer sent when the user gave none. */
    public static final String DEFAULT_ANSWER = "0";
}
