/*
 * Contract for a kind-tagged value with format, display text and editable flag, readable as text,
 * length or number, and checkable for null, validity and string matches.
 */
package jutils;

public interface TypedValue {

    public abstract String getKind();

    public abstract String getFormat();

    public abstract void setKind(String kind);

    public abstract void setFormat(String format);

    public abstract void setDisplay(String display);

    public abstract void setEditable(boolean editable);

    public abstract String getText();

    public abstract int getLength();

    public abstract double getNumber();

    public abstract boolean matches(String s);

    public abstract boolean isNull();

    public abstract boolean isValid();

    /**
     * String kind codes for text, integer and double values, matching getKind's String type.
     */
    public static final String TYPE_STRING = "STR";

    public static final String TYPE_INT = "INT";

    public static final String TYPE_DOUBLE = "DBL";
}
