/*
 * Builds small filled triangle icons that show a sort direction, and caches them. getIcon keys the
 * cache by direction and requested size, so each pair is built once and then shared. Arrow paints
 * in the component's foreground colour and puts the old colour back afterwards.
 */
package trader.common.data.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.Icon;

/**
 * The arrows that show a column's sort direction, sized to the header font.
 */
public class SortIcons {
    /**
     * The cache is read and filled only inside the synchronized getIcon.
     */
    private static final HashMap cache = new HashMap();

    /** An arrow pointing down for a descending sort, up for an ascending one. */
    public static synchronized Icon getIcon(boolean descending, int size) {
        // The key joins direction and size: a descending arrow at size 12 gives "d12".
        String key = (descending ? "d" : "a") + size;
        Icon icon = (Icon) cache.get(key);
        if (icon == null) {
            // The arrow is two thirds of the requested size but never below 4: size 12 gives 8,
            // size 3 gives 4.
            icon = new Arrow(descending, Math.max(4, size * 2 / 3));
            cache.put(key, icon);
        }
        return icon;
    }

    private static final class Arrow implements Icon {
        private final boolean down;
        private final int size;

        Arrow(boolean down, int size) {
            this.down = down;
            this.size = size;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Color old = g.getColor();
            g.setColor(c == null ? Color.darkGray : c.getForeground());
            // The height is half the width plus one, centred vertically: size 8 gives h 5 and top
            // y+1, and a down arrow keeps its flat edge on top.
            int h = size / 2 + 1;
            int top = y + (size - h) / 2;
            int[] xs = { x, x + size, x + size / 2 };
            int[] ys = down ? new int[] { top, top, top + h } : new int[] { top + h, top + h, top };
            g.fillPolygon(xs, ys, 3);
            g.setColor(old);
        }

        public int getIconWidth() {
            return size;
        }

        public int getIconHeight() {
            return size;
        }
    }
}
