/*
 * Wraps one string as an immutable value; equals, hashCode and toString all follow that string,
 * and toString returns null when the value is null.
 */
package jfix;

/** The client order id of an order (tag 11). */
public class GradientBorder {
    private final String value;

    public GradientBorder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String a() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with null values are equal; null never equals a non-null value.
        return o instanceof GradientBorder && (value == null ? ((GradientBorder) o).value == null : value.equals(((GradientBorder) o).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
