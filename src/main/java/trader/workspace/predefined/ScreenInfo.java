package trader.workspace.predefined;

import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * One screen of the desktop: its whole bounds and the part that windows may use, without the
 * task bars.
 */
public class ScreenInfo {
    private final Rectangle bounds;
    private final Rectangle usableBounds;

    ScreenInfo(GraphicsConfiguration configuration) {
        bounds = configuration.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
        usableBounds = new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
                bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
    }

    public Rectangle getBounds() {
        return new Rectangle(bounds);
    }

    public Rectangle getScreenBounds() {
        return getBounds();
    }

    public Rectangle getUsableBounds() {
        return new Rectangle(usableBounds);
    }
}
