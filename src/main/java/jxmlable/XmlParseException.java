/*
 * Checked exception thrown by XmlParser.parse, which wraps any other exception raised while
 * filling the target as its cause.
 */
package jxmlable;

public class XmlParseException extends Exception {
    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(Throwable cause) {
        super(cause);
    }

    public XmlParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
