package talrenex.ui;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;

/**
 * Paints a component that sits in no container, at its own size, through a renderer pane.
 */
public class ComponentPainter {
    private final CellRendererPane pane = new CellRendererPane();

    public void paint(Graphics g, JComponent component) {
        Rectangle bounds = component.getBounds();
        pane.paintComponent(g, component, null, 0, 0, bounds.width, bounds.height, true);
        component.setBounds(bounds);
    }
}
