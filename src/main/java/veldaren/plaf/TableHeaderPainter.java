package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.CellRendererPane;

/**
 * The renderer pane of a JtsLFTableHeaderUI: each header cell it is asked to paint goes through
 * paintHeaderCell, which hands it to the header UI's paintHeaderComponent.
 */
public class TableHeaderPainter extends CellRendererPane
{
    private final JtsLFTableHeaderUI ui;

    public TableHeaderPainter(JtsLFTableHeaderUI jTSLFUI)
    {
        this.ui = jTSLFUI;
    }

    protected JtsLFTableHeaderUI getUI()
    {
        return ui;
    }

    @Override
    public void paintComponent(Graphics g, Component component, Container container, int x, int y, int width, int height, boolean vertical)
    {
        paintHeaderCell(component, g, x, y, width, height);
    }

    protected void paintHeaderCell(Component renderer, Graphics g, int x, int y, int width, int height)
    {
        getUI().paintHeaderComponent(renderer, g, x, y, width, height);
    }

    /** Paints the renderer component into the container at the bounds: the pane's own painting. */
    void paintCell(Graphics g, Component component, Container container, int x, int y, int width, int height)
    {
        super.paintComponent(g, component, container, x, y, width, height, true);
    }
}
