/*
 * Paints a filled triangle, centred in the button, pointing north, south, west or east. Its size
 * is derived from the button's smaller side, and the colour is brightened under the mouse.
 */
package veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.SwingConstants;

/** A split divider's one touch button: a small triangle pointing in its direction. */
class OneTouchButton extends JButton
{
    final SplitDivider divider;
    private final int direction;

    OneTouchButton(SplitDivider divider, int direction)
    {
        this.divider = divider;
        this.direction = direction;
    }

    public void paintComponent(Graphics g)
    {
        int w = getWidth();
        int h = getHeight();
        // Half the smaller side sets the triangle's size. For example, 10 by 8 gives s = 4, cx =
        // 5, cy = 4, and a north triangle at x {1, 9, 5}, y {6, 6, 2}.
        int s = Math.min(w, h) / 2;
        // Buttons under 2 pixels on either side get s = 0 and paint nothing.
        if (s <= 0)
            return;
        int cx = w / 2;
        int cy = h / 2;
        int[] xs;
        int[] ys;
        switch (direction)
        {
        case SwingConstants.NORTH:
            xs = new int[] { cx - s, cx + s, cx };
            ys = new int[] { cy + s / 2, cy + s / 2, cy - s / 2 };
            break;
        case SwingConstants.SOUTH:
            xs = new int[] { cx - s, cx + s, cx };
            ys = new int[] { cy - s / 2, cy - s / 2, cy + s / 2 };
            break;
        case SwingConstants.WEST:
            xs = new int[] { cx + s / 2, cx + s / 2, cx - s / 2 };
            ys = new int[] { cy - s, cy + s, cy };
            break;
        // EAST and any other direction value draw a right-pointing triangle.
        default:
            xs = new int[] { cx - s / 2, cx - s / 2, cx + s / 2 };
            ys = new int[] { cy - s, cy + s, cy };
            break;
        }
        // A copy keeps the antialiasing hint and colour off the caller's graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(getModel().isRollover() ? getForeground().brighter() : getForeground());
        g2.fillPolygon(xs, ys, 3);
        g2.dispose();
    }
}
