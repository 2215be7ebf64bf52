/*
 * Coordinates a set of FxCell objects held in a CellList. It tracks a selected cell and a
 * highlighted cell and tells two listener sets about changes. It runs drag-and-drop between cells,
 * acting as its own Transferable and showing a translucent copy of the dragged cell on the
 * window's layered pane. It routes dropped contracts into a suitable cell, asks before cancelling
 * orders across cells, and keeps one background repaint thread per owner. startDrag must run
 * before placeCell or endDrag, because it sets dragCell, layeredPane and dragOffset.
 */
package feature.fx.cell;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import feature.fx.FxHost;
import feature.messages.Messages;
import ji18n.Language;
import jclient.Contract2;
import pelbetec.fx.FxHotkeyTarget;
import pelbetec.selection.SelectionProvider;
import jutils.BackgroundThread;
import obtator.jutils.thread.DelayedRunner;

public class CellDragTransferable
  implements Transferable
{
  /**
   * handleDrop offers a dropped contract to the first cell whose entry is enabled before it tries
   * fallbackFilter.
   */
  private static final CellFilter enabledFilter = new EnabledCellFilter();
  /**
   * handleDrop uses this only when no enabled cell exists, and only after the user confirms the
   * pair prompt.
   */
  private static final CellFilter fallbackFilter = new FallbackCellFilter();
  /**
   * This is the only flavor offered, and isDataFlavorSupported compares by identity, so callers
   * must pass this exact instance.
   */
  public static final DataFlavor CELL_FLAVOR = new DataFlavor(CellDragTransferable.class, "CellTransferer");
  /**
   * These listeners hear about selectedCell changes. The raw set is locked on itself, and
   * notification iterates over a copy.
   */
  private final HashSet listeners = new HashSet();
  /**
   * These listeners hear about highlightedCell changes and use the same locking as listeners.
   */
  private final HashSet secondaryListeners = new HashSet();
  private final CellList cells = new CellList(this, null);
  /**
   * startDrag sets this. endDrag clears it only when the drag image sat inside a window, and
   * hasDragCell reports it to ModelRefreshListener.
   */
  private FxCell dragCell;
  /**
   * This is true only when the drag began under a JWindow or JFrame ancestor whose layered pane
   * then holds dragImageLabel.
   */
  private boolean insideWindow;
  private JLayeredPane layeredPane;
  private JLabel dragImageLabel;
  private FxCell selectedCell;
  private FxCell highlightedCell;
  private int limit;
  private boolean active;
  /**
   * When this is false (and ControlFlag.set is false), startDrag, placeCell and endDrag return at
   * once, and HotkeyMenuAction does nothing.
   */
  private final boolean draggable;
  private Component sourceComponent;
  private BackgroundThread repaintThread;
  /**
   * This is the grab point in the cell's own coordinates, so the drag image keeps the same
   * position under the pointer.
   */
  private Point dragOffset;
  private final FxHost host;
  /**
   * One handler exists per owner, and helper classes reach it through accessCellListener.
   */
  private final LogicChangeListener cellListener = new CellChangeHandler(this);
  
  public boolean isActive()
  {
    return active;
  }
  
  public FxCell getDragCell()
  {
    return dragCell;
  }
  
  public FxHost getHost()
  {
    return host;
  }
  
  public FxCell getSelectedCell()
  {
    return selectedCell;
  }
  
  public boolean hasDragCell()
  {
    return dragCell != null;
  }
  
  public boolean isDraggable()
  {
    return draggable;
  }
  
  public Component getSourceComponent()
  {
    return sourceComponent;
  }
  
  public void setSourceComponent(Component sourceComponent)
  {
    this.sourceComponent = sourceComponent;
  }
  
  public void setLimit(int limit)
  {
    this.limit = limit;
  }
  
  public boolean hasNoHost()
  {
    return host == null;
  }
  
  /**
   * Creates an owner without a host, so hasNoHost returns true.
   */
  public CellDragTransferable(int limit, boolean draggable)
  {
    this(null, limit, draggable);
  }
  
  public CellDragTransferable(FxHost host, int limit, boolean draggable)
  {
    this.limit = limit;
    this.host = host;
    this.draggable = draggable;
  }
  
  /**
   * Also ensures the repaint thread runs; because startRepaintThread checks repaintThread under
   * the lock, many adds start only one thread.
   */
  public void addCell(FxCell cell)
  {
    CellList.add(cells, cell);
    
    startRepaintThread();
  }
  
  /**
   * Returns true without prompting when the cell count fits in rows*cols. Otherwise it calls
   * cancelOrders with limit rows*cols. Example: 12 cells in a 3x3 area gives 12 > 9, so count
   * becomes 3 and area becomes 3, and it calls cancelOrders(component, 9).
   */
  public boolean cancelOrdersInArea(Component component, int rows, int cols)
  {
    int count = CellList.count(cells);
    int area = rows * cols;
    if (!ControlFlag.set)
    {
      if (count <= area) {
        return true;
      }
      count = rows;
      area = cols;
    }
    return cancelOrders(component, count * area);
  }
  
  public boolean cancelAllOrders(Component component)
  {
    return cancelOrders(component, 0);
  }
  
  /**
   * A ContentRefreshTask applied to every cell collects the affected cells, their symbols and
   * their order count. If any cells were collected, the user is asked to confirm. On confirm, the
   * host's order manager cancels each collected cell's contract orders and the cell's orders are
   * cleared. The method returns false only when the dialog was cancelled and true otherwise, which
   * includes nothing collected or a plain decline.
   */
  public boolean cancelOrders(Component component, int limit)
  {
    boolean skip = ControlFlag.set;
    ContentRefreshTask task = new ContentRefreshTask(limit, null);
    
    CellList.apply(cells, task);
    
    ArrayList all = ContentRefreshTask.getCells(task);
    StringBuilder syms = ContentRefreshTask.getSymbols(task);
    int count = ContentRefreshTask.getOrderCount(task);
    int size = all.size();
    if (!skip)
    {
      if (size > 0)
      {
        // %1 and %3 follow the number of cells, and %2 and %4 follow the order count. For example,
        // one cell with two orders gives "", "s", "This" and "".
        ConfirmDialog dialog = ConfirmDialog.show(component, Language.get("FX_Cancel_Orders_Prompt", new String[] { syms.toString() }).replaceAll("%1", all.size() == 1 ? "" : "s").replaceAll("%2", count == 1 ? "" : "s").replaceAll("%3", all.size() == 1 ? "This" : "Those").replaceAll("%4", count == 1 ? "a" : ""));
        if (dialog.isConfirmed())
        {
          for (int i = 0; i < all.size(); i++)
          {
            getHost().getOrderManager().cancelOrders(((FxCell)all.get(i)).getEntry().getMarket().getContract(), true);
            ((FxCell)all.get(i)).clearOrders();
          }
        }
        else if (dialog.isCancelled())
        {
          return false;
        }
      }
      size = 1;
    }
    return (size & 1) != 0;
  }
  
  /**
   * Helper classes call this through accessScheduleRepaint. With ControlFlag.set false, an empty
   * list queues nothing.
   */
  private void scheduleRepaint()
  {
    if ((!ControlFlag.set) && (CellList.count(cells) <= 0)) {
      return;
    }
    SwingUtilities.invokeLater(repaintTask);
  }
  
  /**
   * One Runnable is shared, so every scheduleRepaint queues the same RepaintRunner instance.
   */
  private final Runnable repaintTask = new RepaintRunner(this);
  
  /**
   * The flag is stored before the visitor runs, so anything the ActivationVisitor reads through
   * isActive already sees the new value.
   */
  public void setActive(boolean active)
  {
    this.active = active;
    setCellListener(new ActivationVisitor(this));
  }
  
  /**
   * Keeps two states: selectedCell notifies primary listeners, highlightedCell (the highlight)
   * notifies secondary ones. Returns false only when the current selection refuses release.
   */
  public boolean selectCell(FxCell cell)
  {
    boolean skip = ControlFlag.set;
    if (!skip)
    {
      if ((selectedCell == cell) && (highlightedCell == cell)) {
        return true;
      }
      if (selectedCell != cell)
      {
        FxCell prev = selectedCell;
        // A current selection that refuses release keeps both the selection and the highlight
        // unchanged, and selectCell returns false.
        if ((prev != null) && (!prev.isReleasable()))
        {
          selectedCell.warnNotReleasable();
          return false;
        }
        if (selectedCell != null) {
          selectedCell.setSelected(false);
        }
        selectedCell = cell;
        selectedCell.setSelected(true);
        // prev is captured before the reassignment, so primary listeners receive both the old and
        // the new selection.
        notifyListeners(prev, selectedCell);
      }
      if (highlightedCell == cell) {
        return true;
      }
    }
    else if (selectedCell == cell)
    {
      return true;
    }
    // The highlight step is reached only when the highlight differs from cell. Secondary listeners
    // get the old highlight even when it was null.
    FxCell oldHighlight = highlightedCell;
    if (!skip)
    {
      if (highlightedCell != null) {
        highlightedCell.setHighlighted(false);
      }
      highlightedCell = cell;
    }
    highlightedCell.setHighlighted(true);
    notifySecondaryListeners(oldHighlight, highlightedCell);
    return true;
  }
  
  /**
   * Drops the highlight only if cell is the current one. Secondary listeners are notified either
   * way and receive equal old and new values when nothing changed.
   */
  public void deselectCell(FxCell cell)
  {
    FxCell oldHighlight = highlightedCell;
    if ((!ControlFlag.set) && (highlightedCell == cell))
    {
      highlightedCell = null;
      oldHighlight.setHighlighted(false);
    }
    notifySecondaryListeners(oldHighlight, highlightedCell);
  }
  
  /**
   * Returns one hotkey target bound to the selected cell, or the shared EMPTY array when nothing
   * is selected.
   */
  public FxHotkeyTarget[] getHotkeyTargets(SelectionProvider selProvider)
  {
    if (selectedCell != null) {
      return new FxHotkeyTarget[] { new FxHotkeyTarget(selectedCell, selProvider) };
    }
    return FxHotkeyTarget.EMPTY;
  }
  
  /**
   * With a grouped host, a cell matched by HotkeyHandler is handed to OptionChainPanel through
   * DelayedRunner with a delay of 100. Otherwise the first enabled cell takes the contract.
   * Failing that, a fallbackFilter cell takes it only after the user confirms the SYMBOL.CURRENCY
   * prompt. Returns true when a cell took the contract or the prompt was declined, and false when
   * no cell qualified.
   */
  public boolean handleDrop(Contract2 contract, boolean refresh)
  {
    boolean skip = ControlFlag.set;
    FxCell cell;
    if ((!skip) && (host.isGrouped()))
    {
      cell = findCell(new HotkeyHandler(this, contract));
      if (cell != null)
      {
        DelayedRunner.runLater(100, new OptionChainPanel(this, cell, refresh));
        return true;
      }
      cell = CellList.find(cells, enabledFilter);
    }
    else
    {
      cell = CellList.find(cells, enabledFilter);
    }
    if (skip) {
      return false;
    }
    if (cell != null)
    {
      // The entry is set before ManagerContext is queued, so the queued task runs after the cell
      // already holds the new entry.
      cell.setEntry(MenuEntry.forContract(contract, false), true);
      SwingUtilities.invokeLater(new ManagerContext(this, cell, refresh));
      
      return true;
    }
    cell = CellList.find(cells, fallbackFilter);
    if (cell != null)
    {
      // For example, symbol EUR and currency USD give the key EUR.USD.
      String key = contract.getSymbol() + "." + contract.getCurrency();
      String msg = Messages.PAIR_PROMPT.getTemplate().format(new String[] { key });
      if (!Messages.PAIR_PROMPT.confirm(msg))
      {
        refreshLater(refresh);
        return true;
      }
      cell.setEntry(MenuEntry.forContract(contract, false), true);
      SwingUtilities.invokeLater(new QuotePanel(this, cell, refresh));
      return true;
    }
    refreshLater(refresh);
    
    return false;
  }
  
  /**
   * When refresh is true, it queues a CellRefreshTask on the event thread. That task stops header
   * editing and refreshes the host's content.
   */
  private void refreshLater(boolean refresh)
  {
    if (refresh) {
      SwingUtilities.invokeLater(new CellRefreshTask(this));
    }
  }
  
  /**
   * Paints a half-transparent snapshot of the cell and starts the system drag with it. It then
   * also places the snapshot as a JLabel on the top-level window's drag layer so it can follow the
   * pointer.
   */
  public void startDrag(FxCell cell, DragGestureEvent e, DragSourceListener listener)
  {
    boolean skip = ControlFlag.set;
    if ((!skip) && (!draggable)) {
      return;
    }
    dragCell = cell;
    // The image needs alpha to hold the translucency.
    BufferedImage image = new BufferedImage(dragCell.getWidth(), dragCell.getHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
    Graphics2D ig = image.createGraphics();
    // Drawn at 50% opacity.
    ig.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5F));
    dragCell.paintImage(ig);
    ig.dispose();
    // this is passed as the Transferable, so the drop side receives the owner itself from
    // getTransferData.
    e.startDrag(DragCursors.forAction(e.getDragAction()), image, new Point(0, 0), this, listener);
    
    Container toplevel = dragCell.getTopLevelAncestor();
    dragImageLabel = new JLabel(new ImageIcon(image));
    dragImageLabel.setOpaque(false);
    dragImageLabel.setSize(new Dimension(dragCell.getWidth(), dragCell.getHeight()));
    if (!skip)
    {
      // Without a JWindow or JFrame ancestor the label is never added, and insideWindow stays
      // false, so endDrag later leaves dragCell set.
      if (toplevel == null)
      {
        insideWindow = false;
        return;
      }
      insideWindow = true;
      if (toplevel instanceof JWindow) {
        layeredPane = ((JWindow)toplevel).getLayeredPane();
      }
      else if (toplevel instanceof JFrame) {
        layeredPane = ((JFrame)toplevel).getLayeredPane();
      } else {
        insideWindow = false;
      }
      if (!insideWindow) {
        return;
      }
      // Example: grabbing the cell at (10,5) with the pointer at (200,100) in layered-pane
      // coordinates places the label at (190,95).
      dragOffset = SwingUtilities.convertPoint(e.getComponent(), e.getDragOrigin(), cell);
      moveDragImage(e.getDragOrigin(), ((DragGestureRecognizer)e.getSource()).getComponent());
    }
    else
    {
      if (toplevel instanceof JWindow) {
        layeredPane = ((JFrame)toplevel).getLayeredPane();
      }
      insideWindow = false;
    }
    // DRAG_LAYER keeps the label above the pane's ordinary content while it moves.
    layeredPane.add(dragImageLabel, JLayeredPane.DRAG_LAYER);
  }
  
  public Object getTransferData(DataFlavor flavor)
  {
    // The same object is returned whatever flavor is asked for.
    return this;
  }
  
  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { CELL_FLAVOR };
  }
  
  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return flavor == CELL_FLAVOR;
  }
  
  /**
   * Completes a drop onto newcell. ACTION_MOVE swaps the two cells in the list;
   * otherwise dragCell takes newcell's entry. Either way newcell receives the dragged entry and
   * gets focus.
   */
  public void placeCell(FxCell newcell, int dropAction)
  {
    boolean skip = ControlFlag.set;
    if ((!skip) && (!draggable)) {
      return;
    }
    if ((!skip) && (dragCell == null)) {
      return;
    }
    // The dragged entry is saved first, because the else branch overwrites dragCell's entry.
    MenuEntry dragCode = dragCell.getEntry();
    // A move swaps the two cells' list positions. Any other action keeps the positions and has the
    // two cells trade entries instead.
    if ((!skip) && (dropAction == DnDConstants.ACTION_MOVE)) {
      CellList.swap(cells, newcell, dragCell);
    } else {
      dragCell.setEntry(newcell.getEntry(), false);
    }
    newcell.setEntry(dragCode, false);
    newcell.requestFocus();
  }
  
  /**
   * Each drag-over event queues a PlotView on the event thread instead of moving the label from
   * the drag thread.
   */
  public void handleDragOver(DropTargetDragEvent e)
  {
    updateDragLocation(e.getLocation(), ((DropTarget)e.getSource()).getComponent());
  }
  
  private final void updateDragLocation(Point p, Component comp)
  {
    SwingUtilities.invokeLater(new PlotView(this, p, comp));
  }
  
  /**
   * Converts p from comp's coordinates into the layered pane's coordinates and subtracts
   * dragOffset, so startDrag must already have set both.
   */
  private void moveDragImage(Point p, Component comp)
  {
    p = SwingUtilities.convertPoint(comp, p, layeredPane);
    
    p.x -= dragOffset.x;
    p.y -= dragOffset.y;
    
    dragImageLabel.setLocation(p);
  }
  
  /**
   * Removes the drag label and clears dragCell only when the drag began inside a window. The
   * repaint erases the label's last image.
   */
  public void endDrag()
  {
    boolean skip = ControlFlag.set;
    boolean ready = draggable;
    if (!skip)
    {
      if (!ready) {
        return;
      }
      ready = insideWindow;
    }
    if (ready)
    {
      layeredPane.remove(dragImageLabel);
      dragCell = null;
      layeredPane.repaint();
    }
  }
  
  public FxCell getFirstCell()
  {
    return findEdgeCell(false);
  }
  
  public FxCell getLastCell()
  {
    return findEdgeCell(true);
  }
  
  /**
   * fwd false asks CellList for the first cell, and true asks for the last.
   */
  private FxCell findEdgeCell(boolean fwd)
  {
    return CellList.edge(cells, fwd);
  }
  
  public FxCell getFocusedCell()
  {
    return CellList.focused(cells);
  }
  
  public FxCell getNextCell()
  {
    return CellList.next(cells);
  }
  
  public FxCell getPreviousCell()
  {
    return CellList.previous(cells);
  }
  
  /**
   * This is synchronized with stopRepaintThread, so two concurrent calls cannot both create a
   * thread.
   */
  public synchronized void startRepaintThread()
  {
    if ((!ControlFlag.set) && (repaintThread == null))
    {
      repaintThread = new RepaintThread(this, "Repaint");
      repaintThread.start();
    }
  }
  
  /**
   * Interrupts the thread and drops the reference, so a later addCell can create a fresh
   * RepaintThread.
   */
  public synchronized void stopRepaintThread()
  {
    if ((!ControlFlag.set) && (repaintThread != null))
    {
      repaintThread.interrupt();
      repaintThread = null;
    }
  }
  
  /**
   * Clears selectedCell without calling setSelected(false) or notifying listeners; highlightedCell is
   * kept.
   */
  public void clearSelection()
  {
    selectedCell = null;
    CellList.reset(cells);
  }
  
  /**
   * Stores nothing in this object; the listener is only passed to CellList.apply along with the
   * current list.
   */
  public void setCellListener(LogicChangeListener cellListener)
  {
    CellList.apply(cells, cellListener);
  }
  
  public FxCell findCell(CellFilter filter)
  {
    return CellList.find(cells, filter);
  }
  
  /**
   * The set is copied under its lock and the listeners are called outside it, so a callback can
   * add or remove listeners safely. Calls follow HashSet order, which is unspecified.
   */
  private void notifyListeners(FxCell oldCell, FxCell newCell)
  {
    LayoutListener[] ls;
    synchronized (listeners)
    {
      ls = (LayoutListener[])listeners.toArray(new LayoutListener[listeners.size()]);
    }
    for (int i = 0; i < ls.length; i++)
    {
      ls[i].cellChanged(oldCell, newCell);
      if (ControlFlag.set) {
        break;
      }
    }
  }
  
  /**
   * Uses the same copy-then-call pattern as notifyListeners, for the highlight listeners.
   */
  private void notifySecondaryListeners(FxCell oldCell, FxCell newCell)
  {
    LayoutListener[] ls;
    synchronized (secondaryListeners)
    {
      ls = (LayoutListener[])secondaryListeners.toArray(new LayoutListener[secondaryListeners.size()]);
    }
    for (int i = 0; i < ls.length; i++)
    {
      ls[i].cellChanged(oldCell, newCell);
      if (ControlFlag.set) {
        break;
      }
    }
  }
  
  public void addListener(LayoutListener listener)
  {
    synchronized (listeners)
    {
      listeners.add(listener);
    }
  }
  
  public void removeListener(LayoutListener listener)
  {
    synchronized (listeners)
    {
      listeners.remove(listener);
    }
  }
  
  public void addSecondaryListener(LayoutListener listener)
  {
    synchronized (secondaryListeners)
    {
      secondaryListeners.add(listener);
    }
  }
  
  /**
   * These static accessors let helper classes in this package read private fields or call private
   * methods of an owner.
   */
  static LogicChangeListener accessCellListener(CellDragTransferable owner)
  {
    return owner.cellListener;
  }
  
  static void accessRefreshLater(CellDragTransferable owner, boolean refresh)
  {
    owner.refreshLater(refresh);
  }
  
  static FxHost peekHost(CellDragTransferable owner)
  {
    return owner.host;
  }
  
  static boolean accessInsideWindow(CellDragTransferable owner)
  {
    return owner.insideWindow;
  }
  
  static void accessMoveDragImage(CellDragTransferable owner, Point p, Component comp)
  {
    owner.moveDragImage(p, comp);
  }
  
  static void accessScheduleRepaint(CellDragTransferable owner)
  {
    owner.scheduleRepaint();
  }
  
  static boolean accessDraggable(CellDragTransferable owner)
  {
    return owner.draggable;
  }
  
  static FxCell accessSelectedCell(CellDragTransferable owner)
  {
    return owner.selectedCell;
  }
  
  static int accessLimit(CellDragTransferable owner)
  {
    return owner.limit;
  }
}
