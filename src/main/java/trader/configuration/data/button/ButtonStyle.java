/*
 * Holds the look of a configured button as three mutable values, a label and two colours, read and
 * replaced through plain getters and setters.
 */
package trader.configuration.data.button;

import java.awt.Color;

/** How a configured button looks: its label and colours. */
public class ButtonStyle {
    private String label;
    private Color foreground;
    private Color background;

    /**
     * The default is an empty label in black with a null background; nothing here checks for null,
     * so any value given, null included, is kept.
     */
    public ButtonStyle() {
        this("", Color.black, null);
    }

    public ButtonStyle(String label, Color foreground, Color background) {
        this.label = label;
        this.foreground = foreground;
        this.background = background;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Color getForeground() {
        return foreground;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }
}
