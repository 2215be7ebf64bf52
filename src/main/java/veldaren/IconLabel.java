package veldaren;

import javax.swing.Icon;
import javax.swing.JLabel;

/** A label that shows an icon. */
public class IconLabel extends JLabel {
    public IconLabel(Icon icon) {
        super(icon);
    }
}
