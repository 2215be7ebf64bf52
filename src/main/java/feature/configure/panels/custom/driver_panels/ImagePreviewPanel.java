/*
 * Paints one cached image at its natural size, starting with the image whose key is stored in the
 * client settings.
 */
package feature.configure.panels.custom.driver_panels;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import jclient.Client;

import trader.common.ImageEntry;

class ImagePreviewPanel extends JPanel {

    public ImagePreviewPanel(ImageCache cache) {
        super();
        owner = cache;
        setImage(Client.getInstance().settings().imageKey());
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.drawImage(image.getImage(), 0, 0, null);
    }

    /**
     * The key must map to an ImageEntry in the owner's cache, because that entry's icon width and
     * height become the preferred size before the repaint.
     */
    protected void setImage(Object key) {
        image = (ImageEntry) ImageCache.getImages(owner).get(key);
        setPreferredSize(new Dimension(image.getIcon().getIconWidth(), image.getIcon().getIconHeight()));
        repaint();
    }

    final ImageCache owner;
    ImageEntry image;
}
