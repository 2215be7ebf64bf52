package obtator.trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Shared images.
 */
public class Images {
    /** Stands for "no icon" where null already means "not looked up yet". */
    public static final Image NO_ICON = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
}
