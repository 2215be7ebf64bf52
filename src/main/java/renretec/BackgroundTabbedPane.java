/*
 * Paints a component with the theme background color and then tiles an image over it at quarter
 * opacity. The pane keeps its own background image, and the static helper can paint any component
 * passed to it.
 */
package renretec;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JTabbedPane;

import veldaren.plaf.Flags;

public class BackgroundTabbedPane extends JTabbedPane {
    private final Image background;

    public BackgroundTabbedPane(Image background) {
        this.background = background;
    }

    /**
     * The image is tiled from the top-left corner across the whole component. For a 300x200
     * component and a 128x128 image, x takes 0, 128 and 256 and y takes 0 and 128, so six copies
     * are drawn and the right and bottom ones are clipped. Nothing is tiled while
     * RenreTecTabPage.HashMap is nonzero.
     */
    public static void paintTiled(Component component, Image img, Graphics g) {
    	int ACCUM = RenreTecTabPage.HashMap;
        g.setColor( Flags.getInstance().getBackgroundColor() );
        g.fillRect( 0, 0, component.getWidth(), component.getHeight() );

        Graphics2D g2d = (Graphics2D) g;
        // The previous composite is saved so that painting which follows on the same Graphics does
        // not stay at 25 percent alpha.
        Composite old = g2d.getComposite();
        AlphaComposite newComposite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER, (float) 0.25);
        g2d.setComposite( newComposite);
        Dimension size = component.getSize();
        int iw = img.getWidth(component);
        int ih = img.getHeight(component);
        
        for (int x = 0; x < size.getWidth(); x += iw) {
            if (ACCUM != 0) {
                return;
            }
            for (int y = 0; y < size.getHeight(); y += ih) {
                g2d.drawImage(img, x, y, iw, ih, component);
            }
        }
        g2d.setComposite( old);
    }
}
