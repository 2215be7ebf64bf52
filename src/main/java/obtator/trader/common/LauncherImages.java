package obtator.trader.common;

import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import trader.common.TitleButtonIcon;

/**
 * The images of the launch screens. The image files do not ship yet: each one is a blank
 * placeholder of its size, made in code.
 */
public class LauncherImages
{
    public static final LauncherImage SPLASH_IMAGE = new LauncherImage( 600, 300 );
    public static final TitleButtonIcon HIDE_BUTTON = new TitleButtonIcon( new ImageIcon( blank( 16, 16 ) ) );
    public static final TitleButtonIcon CLOSE_BUTTON = new TitleButtonIcon( new ImageIcon( blank( 16, 16 ) ) );

    private LauncherImages()
    {
    }

    static Image blank( int width, int height )
    {
        return new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
    }

    /**
     * Made on first use and made again after release.
     */
    public static class LauncherImage
    {
        private final int width;
        private final int height;
        private Image image;

        LauncherImage( int width, int height )
        {
            this.width = width;
            this.height = height;
        }

        public synchronized Image getImage()
        {
            if ( image == null )
                image = blank( width, height );
            return image;
        }

        public synchronized void release()
        {
            if ( image != null )
                image.flush();
            image = null;
        }
    }
}
