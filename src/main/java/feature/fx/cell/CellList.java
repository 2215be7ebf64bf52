package feature.fx.cell;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The cells of a cell manager, in their order on the panel. Only the first limit cells (all when the
 * limit is 0 or less) are shown, and only those are found, focused and stepped through.
 */
public class CellList
{
  private final CellDragTransferable owner;
  private final ArrayList cells = new ArrayList();
  /** The cell next/previous stepped to last; -1 after a reset. */
  private int current = -1;

  /** initial: cells to start with; null for none. */
  CellList(CellDragTransferable owner, List initial)
  {
    this.owner = owner;
    if (initial != null) {
      for (int i = 0; i < initial.size(); i++) {
        add(this, (FxCell)initial.get(i));
      }
    }
  }

  private synchronized Object[] snapshot()
  {
    return cells.toArray();
  }

  /** How many of the cells are shown. */
  private int shown(Object[] all)
  {
    int limit = CellDragTransferable.accessLimit(owner);
    return limit > 0 ? Math.min(limit, all.length) : all.length;
  }

  /** The cell joins the manager, which hands it its current state. */
  static void add(CellList list, FxCell cell)
  {
    synchronized (list) {
      list.cells.add(cell);
    }
    FxCell.setOwner(cell, list.owner);
    CellDragTransferable.accessCellListener(list.owner).visit(cell);
  }

  static synchronized int count(CellList list)
  {
    return list.cells.size();
  }

  /** Visits every cell, shown or not, in order. */
  static void apply(CellList list, LogicChangeListener visitor)
  {
    Object[] all = list.snapshot();
    for (int i = 0; i < all.length; i++) {
      visitor.visit((FxCell)all[i]);
    }
  }

  /** The first shown cell the filter accepts, or null. */
  static FxCell find(CellList list, CellFilter filter)
  {
    Object[] all = list.snapshot();
    for (int i = 0; i < list.shown(all); i++) {
      if (filter.accept((FxCell)all[i])) {
        return (FxCell)all[i];
      }
    }
    return null;
  }

  /** The two cells change places in the order. */
  static void swap(CellList list, FxCell a, FxCell b)
  {
    synchronized (list) {
      int ia = list.cells.indexOf(a);
      int ib = list.cells.indexOf(b);
      if (ia < 0 || ib < 0) {
        return;
      }
      list.cells.set(ia, b);
      list.cells.set(ib, a);
    }
  }

  /** The last shown cell when fwd, else the first; null with no cells. */
  static FxCell edge(CellList list, boolean fwd)
  {
    Object[] all = list.snapshot();
    int n = list.shown(all);
    if (n == 0) {
      return null;
    }
    return (FxCell)all[fwd ? n - 1 : 0];
  }

  /** The shown cell holding the keyboard focus, or null. */
  static FxCell focused(CellList list)
  {
    int i = list.focusedIndex(list.snapshot());
    return i < 0 ? null : (FxCell)list.snapshot()[i];
  }

  private int focusedIndex(Object[] all)
  {
    Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    if (focus == null) {
      return -1;
    }
    for (int i = 0; i < shown(all); i++) {
      Component cell = (Component)all[i];
      if (focus == cell || SwingUtilities.isDescendingFrom(focus, cell)) {
        return i;
      }
    }
    return -1;
  }

  /** Steps from the focused cell (else from the one stepped to last) by the step, wrapping around. */
  private FxCell step(int step)
  {
    Object[] all = snapshot();
    int n = shown(all);
    if (n == 0) {
      return null;
    }
    int from = focusedIndex(all);
    if (from < 0) {
      from = current;
    }
    if (from < 0 || from >= n) {
      current = step > 0 ? 0 : n - 1;
    } else {
      current = (from + step + n) % n;
    }
    return (FxCell)all[current];
  }

  static FxCell next(CellList list)
  {
    return list.step(1);
  }

  static FxCell previous(CellList list)
  {
    return list.step(-1);
  }

  /** Forgets the cell stepped to last. */
  static void reset(CellList list)
  {
    list.current = -1;
  }
}
