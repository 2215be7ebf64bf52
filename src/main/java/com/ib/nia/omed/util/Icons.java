package com.ib.nia.omed.util;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons of the model navigator: blank placeholders of their size.
 */
public class Icons {
    private static final Icon FRAME_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    public static Icon frameIcon() {
        return FRAME_ICON;
    }
}
