package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;

/** One choice of a MultiChoiceMenuItem: the button that shows and takes it. */
public class ChoiceItem {
    static final int PLAIN = 0;
    static final int CHECK = 1;
    static final int BOX = 2;
    static final int DOT = 3;

    private final AbstractButton button;

    protected ChoiceItem(AbstractButton button) {
        this.button = button;
        // a button shown by its mark takes the mark's size (the menu item paints just the icon)
        if (button.getIcon() != null) {
            button.setBorder(BorderFactory.createEmptyBorder());
            button.setMargin(new Insets(0, 0, 0, 0));
        }
        button.setSize(button.getPreferredSize());
    }

    public AbstractButton getButton() {
        return button;
    }

    /** A square mark of the icon height: an empty frame, a check, a filled box or a dot. */
    static class Mark implements Icon {
        private final int size;
        private final int kind;

        Mark(int size, int kind) {
            this.size = size;
            this.kind = kind;
        }

        public int getIconWidth() {
            return size;
        }

        public int getIconHeight() {
            return size;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Color old = g.getColor();
            g.setColor(c == null ? Color.black : c.getForeground());
            int s = size - 1;
            switch (kind) {
            case CHECK:
                g.drawRect(x, y, s, s);
                g.drawLine(x + s / 4, y + s / 2, x + s / 2, y + 3 * s / 4);
                g.drawLine(x + s / 2, y + 3 * s / 4, x + 3 * s / 4, y + s / 4);
                break;
            case BOX:
                g.fillRect(x + s / 4, y + s / 4, s / 2 + 1, s / 2 + 1);
                break;
            case DOT:
                g.fillOval(x + s / 3, y + s / 3, s / 3 + 1, s / 3 + 1);
                break;
            default:
                g.drawRect(x, y, s, s);
            }
            g.setColor(old);
        }
    }
}
