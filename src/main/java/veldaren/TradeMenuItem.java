package veldaren;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.ToolTipManager;

/**
 * A menu item with markers after its text: icons that show how the item opens, an option marker
 * with a tooltip of its own.
 */
public class TradeMenuItem extends JMenuItem {
    /** The flag of an item that shows no mnemonic. */
    private static final int NO_MNEMONIC = 1;

    private static final int GAP = 4;

    private final List markers = new ArrayList();

    /** A marker that only shows. */
    public void addIcon(Icon icon) {
        markers.add(new Marker(icon, null));
        revalidate();
    }

    /** A marker with a tooltip that tells the option. */
    public void addOption(Icon icon, String text) {
        markers.add(new Marker(icon, text));
        ToolTipManager.sharedInstance().registerComponent(this);
        revalidate();
    }

    public void setFlags(int flags) {
        if ((flags & NO_MNEMONIC) != 0) {
            setMnemonic(0);
            setDisplayedMnemonicIndex(-1);
        }
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        int width = 0;
        for (int i = 0; i < markers.size(); i++)
            width += ((Marker) markers.get(i)).icon.getIconWidth() + GAP;
        return new Dimension(d.width + width, d.height);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int x = getWidth() - GAP;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Icon icon = ((Marker) markers.get(i)).icon;
            x -= icon.getIconWidth();
            icon.paintIcon(this, g, x, (getHeight() - icon.getIconHeight()) / 2);
            x -= GAP;
        }
    }

    /** Over an option marker, its text; else the item's own tooltip. */
    public String getToolTipText(MouseEvent e) {
        int x = getWidth() - GAP;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = (Marker) markers.get(i);
            int left = x - m.icon.getIconWidth();
            if (e.getX() >= left && e.getX() < x)
                return m.text != null ? m.text : super.getToolTipText(e);
            x = left - GAP;
        }
        return super.getToolTipText(e);
    }

    static final class Marker {
        final Icon icon;
        final String text;

        Marker(Icon icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
