package veldaren;

/** Texts made of parts. */
public class TextComposer {
    /** A title and its message, one line each; a missing title gives the message alone. */
    public static String compose(String title, String message) {
        if (title == null || title.length() == 0)
            return message;
        return title + "\n" + message;
    }
}
