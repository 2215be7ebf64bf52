/*
 * Tracks the table cell under the mouse through a HoverTracker, added in installListeners and
 * removed in uninstallListeners, and after the normal table paint draws an outline in a darkened
 * selection colour around that cell. Moving the mouse updates the hovered cell, and leaving the
 * table clears it.
 */
package veldaren.plaf;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table look that outlines the cell under the mouse. Subclasses may widen the outlined area by
 * overriding getCellBounds.
 */
public class BaseTableUI extends BasicTableUI
{
  private Point hovered;
  private final HoverTracker hoverTracker = new HoverTracker(this);

  @Override
  protected void installListeners()
  {
    super.installListeners();
    table.addMouseMotionListener(hoverTracker);
    table.addMouseListener(hoverTracker);
  }

  @Override
  protected void uninstallListeners()
  {
    table.removeMouseMotionListener(hoverTracker);
    table.removeMouseListener(hoverTracker);
    super.uninstallListeners();
  }

  /** The hovered cell: x is its column, y its row; null when the mouse is over no cell. */
  protected Point getHoveredCell()
  {
    return hovered;
  }

  /** The area outlined for the hovered cell; null when no cell is hovered. */
  protected Rectangle getCellBounds()
  {
    Point p = getHoveredCell();
    if (p == null)
      return null;
    Rectangle rect = table.getCellRect(p.y, p.x, true);
    // Shrinks by one pixel because drawRect covers width+1 by height+1 pixels, so the outline
    // stays inside the cell.
    rect.width--;
    rect.height--;
    return rect;
  }

  @Override
  public void paint(Graphics g, JComponent c)
  {
    super.paint(g, c);
    Rectangle r = getCellBounds();
    if (r != null)
    {
      g.setColor(table.getSelectionBackground().darker());
      g.drawRect(r.x, r.y, r.width, r.height);
    }
  }

  void setHovered(MouseEvent e)
  {
    Point p = null;
    if (e != null)
    {
      int row = table.rowAtPoint(e.getPoint());
      int col = table.columnAtPoint(e.getPoint());
      // A point outside every row or column gives -1, which counts as no hovered cell.
      if (row >= 0 && col >= 0)
        p = new Point(col, row);
    }
    // The same cell as before needs no repaint.
    if (p == null ? hovered == null : p.equals(hovered))
      return;
    // Repaints the old outline area, then the new one, so the old outline is erased and the new
    // one drawn.
    repaintHovered();
    hovered = p;
    repaintHovered();
  }

  private void repaintHovered()
  {
    Rectangle r = getCellBounds();
    // The +1 brings back the right and bottom pixel of the outline that getCellBounds took off.
    if (r != null)
      table.repaint(r.x, r.y, r.width + 1, r.height + 1);
  }

  static final class HoverTracker extends MouseMotionAdapter implements java.awt.event.MouseListener
  {
    private final BaseTableUI ui;

    HoverTracker(BaseTableUI ui)
    {
      this.ui = ui;
    }

    public void mouseMoved(MouseEvent e)
    {
      ui.setHovered(e);
    }

    public void mouseExited(MouseEvent e)
    {
      ui.setHovered(null);
    }

    /**
     * Only motion and exit matter; the other MouseListener methods are required by the interface
     * and do nothing.
     */
    public void mouseClicked(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }
  }
}
