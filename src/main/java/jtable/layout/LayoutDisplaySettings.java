package jtable.layout;

/** How a layout shows its values: whether numeric values are coloured (negative red); on by default. */
public class LayoutDisplaySettings {
    private boolean colorValues = true;

    public boolean isColorValues() {
        return colorValues;
    }
}
