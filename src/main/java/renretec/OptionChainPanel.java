package renretec;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The panel behind a penny option page's table: it paints the background image over its whole
 * area, and the non-opaque table and scroll pane show it through.
 */
class OptionChainPanel extends JPanel {
    private final Image background;
    private final JScrollPane scrollPane;

    OptionChainPanel(Image background, JScrollPane scrollPane) {
        super(new BorderLayout());
        this.background = background;
        this.scrollPane = scrollPane;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (background != null) {
            g.drawImage(background, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
