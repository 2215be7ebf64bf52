package feature.details.order.ui;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JLabel;

/** Gives labels that open something the look of a link. */
public class LinkLabels {
    public static final LinkLabels INSTANCE = new LinkLabels();

    private static final Color LINK_COLOR = new Color(0, 0, 238);

    /** The text as an underlined html link. */
    public String toLinkText(String text) {
        return "<html><u>" + text + "</u></html>";
    }

    /** Link colour and hand cursor. */
    public void decorate(JLabel label) {
        label.setForeground(LINK_COLOR);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
