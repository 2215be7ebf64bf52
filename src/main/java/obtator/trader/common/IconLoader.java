package obtator.trader.common;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A named icon of a given size. The images do not ship yet: the icon is a blank placeholder of
 * that size.
 */
public class IconLoader
{
    private final String name;
    private final int size;

    public IconLoader( String name, int size )
    {
        this.name = name;
        this.size = size;
    }

    public Icon getIcon()
    {
        ImageIcon icon = new ImageIcon( new BufferedImage( size, size, BufferedImage.TYPE_INT_ARGB ) );
        icon.setDescription( name );
        return icon;
    }
}
