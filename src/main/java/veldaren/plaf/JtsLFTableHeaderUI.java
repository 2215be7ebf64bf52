package veldaren.plaf;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The program's table header look: header cells are painted through the renderer pane that
 * createRendererPane makes (a TableHeaderPainter), one cell at a time by paintHeaderComponent.
 * The sort target is the column under the mouse, which a click would sort.
 */
public class JtsLFTableHeaderUI extends BasicTableHeaderUI
{
    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        header.remove(rendererPane);
        rendererPane = createRendererPane();
        header.add(rendererPane);
    }

    protected CellRendererPane createRendererPane()
    {
        return new TableHeaderPainter(this);
    }

    /** The header's font, or the look and feel's header font before a header is installed. */
    protected Font getHeaderFont()
    {
        if (header != null && header.getFont() != null)
        {
            return header.getFont();
        }
        return UIManager.getFont("TableHeader.font");
    }

    /** Paints one header cell's renderer component at the given bounds. */
    public void paintHeaderComponent(Component component, Graphics g, int x, int y, int width, int height)
    {
        if (rendererPane instanceof TableHeaderPainter)
        {
            ((TableHeaderPainter) rendererPane).paintCell(g, component, header, x, y, width, height);
        }
        else
        {
            rendererPane.paintComponent(g, component, header, x, y, width, height, true);
        }
    }

    /** The view index of the column a click would sort: the one under the mouse, negative for none. */
    public int getSortTargetIndex()
    {
        int column = getRolloverColumn();
        if (column < 0 || header == null || header.getColumnModel() == null)
        {
            return -1;
        }
        return column;
    }

    /** True while the mouse is over the sort target. */
    public boolean isSortAtCursor()
    {
        return getSortTargetIndex() >= 0;
    }
}
