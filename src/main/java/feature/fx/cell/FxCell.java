package feature.fx.cell;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;

import ji18n.Language;

import jutils.StringUtils;

/** One cell of the FX window: the pair it quotes, given by its entry (EMPTY for a free cell). */
public class FxCell extends JComponent
{
  private MenuEntry entry = MenuEntry.EMPTY;
  private boolean selected;
  private boolean highlighted;
  /** Set while the focus is to go back to the part that last had it when the cell gains focus. */
  private boolean pendingFocus;
  /** While active the cell shows live data; the cells of a hidden FX panel are inactive. */
  private boolean active;
  /** The manager the cell belongs to; set when it is added there. */
  private CellDragTransferable owner;

  private final CellPanel face = new CellPanel(this, new ColorModel());

  public FxCell()
  {
    setFocusable(true);
    setLayout(new BorderLayout());
    add(face, BorderLayout.CENTER);
  }

  public CellDragTransferable getOwner()
  {
    return owner;
  }

  /** The cell joins a manager: from then on gaining the focus selects it there. */
  static void setOwner(FxCell cell, CellDragTransferable owner)
  {
    cell.owner = owner;
    cell.addFocusListener(new CellFocusGainedHandler(cell));
  }

  public MenuEntry getEntry()
  {
    return entry;
  }

  /** Puts the entry in the cell; with refresh the cell is painted again for it. */
  public void setEntry(MenuEntry entry, boolean refresh)
  {
    this.entry = entry;
    face.entryChanged();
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

  public void setActive(boolean active)
  {
    this.active = active;
    repaintCell(true);
  }

  /** The session's orders on the cell's pair that are not closed; none for a free cell. */
  public List getOrders()
  {
    List result = new ArrayList();
    Contract2 contract = entry.getMarket().getContract();
    if (contract == null) {
      return result;
    }
    for (Iterator it = AppContext.getInstance().getOrderBook().getAll().iterator(); it.hasNext();) {
      Order order = (Order) it.next();
      if (!order.isClosed() && order.getContract() != null && order.getContract().getConid() == contract.getConid()) {
        result.add(order);
      }
    }
    return result;
  }

  /**
   * Called once the cell's orders were cancelled. The cell reads its orders from the order book, so
   * only its painting is renewed.
   */
  public void clearOrders()
  {
    repaintCell(true);
  }

  /** The cell keeps the selection while an order on its pair is still being entered (not transmitted). */
  public boolean isReleasable()
  {
    for (Iterator it = getOrders().iterator(); it.hasNext();) {
      if (!((Order) it.next()).isTransmitted()) {
        return false;
      }
    }
    return true;
  }

  public void warnNotReleasable()
  {
    StringUtils.showMessage(this, Language.get("FX_Order_Not_Transmitted"));
  }

  /** Gives the focus back to the order panel of the cell that had it last. */
  static void restoreFocus(FxCell cell)
  {
    OrderProcessor last = null;
    Component[] parts = cell.getComponents();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i] instanceof OrderProcessor) {
        OrderProcessor panel = (OrderProcessor) parts[i];
        if (last == null || OrderProcessor.getFocusTime(panel) > OrderProcessor.getFocusTime(last)) {
          last = panel;
        }
      }
    }
    if (last != null) {
      last.requestFocusInWindow();
    }
  }

  /** The focus goes to the cell's first order panel; a cell without one keeps it. */
  static void applyFocus(FxCell cell)
  {
    Component[] parts = cell.getComponents();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i] instanceof OrderProcessor) {
        parts[i].requestFocusInWindow();
        return;
      }
    }
  }
}
