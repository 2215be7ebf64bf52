package obtator.trader.common;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Shared images.
 */
public class Images {
    /** Stands for "no icon" where null already means "not looked up yet". */
    public static final Icon NO_ICON = new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
}
