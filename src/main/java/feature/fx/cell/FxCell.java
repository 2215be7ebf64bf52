package feature.fx.cell;

import java.awt.Graphics2D;

import javax.swing.JComponent;

/** One cell of the FX window: the pair it quotes, given by its entry (EMPTY for a free cell). */
public class FxCell extends JComponent
{
  private MenuEntry entry = MenuEntry.EMPTY;
  private boolean selected;
  private boolean highlighted;
  /** Set while the focus is to go back to the part that last had it when the cell gains focus. */
  private boolean pendingFocus;

  public MenuEntry getEntry()
  {
    return entry;
  }

  /** Puts the entry in the cell; with refresh the cell is painted again for it. */
  public void setEntry(MenuEntry entry, boolean refresh)
  {
    this.entry = entry;
    if (refresh) {
      repaint();
    }
  }

  public boolean isSelected()
  {
    return selected;
  }

  /** The cell the orders and hotkeys act on. */
  public void setSelected(boolean selected)
  {
    this.selected = selected;
    repaintCell(false);
  }

  /** The cell under the keyboard focus, drawn highlighted. */
  public void setHighlighted(boolean highlighted)
  {
    this.highlighted = highlighted;
    repaintCell(false);
  }

  public void repaintCell(boolean full)
  {
    repaint();
  }

  /** Draws the cell into the image that follows the pointer while the cell is dragged. */
  public void paintImage(Graphics2D g)
  {
    paint(g);
  }

  static boolean hasPendingFocus(FxCell cell)
  {
    return cell.pendingFocus;
  }

  static void setPendingFocus(FxCell cell, boolean pending)
  {
    cell.pendingFocus = pending;
  }
}
