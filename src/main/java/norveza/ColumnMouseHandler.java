/*
 * Routes mouse and key events on a table, or on its header, to listeners registered per column, so
 * each column can react as if it were its own component. The handler attaches itself to one of the
 * two components, turns each pointer position into a model column and tracks the hovered column in
 * hoveredColumn. Moving between columns sends mouseExited to the old column's listeners and
 * mouseEntered to the new one's, while drags and key events go to the hovered column. Key events
 * are not received directly: the owner must forward them through onKeyPressed and onKeyReleased.
 */
package norveza;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;

import jcolumn.Column;

import jtable.basic.ColumnList;
import jtable.basic.ColumnTableModel;

public class ColumnMouseHandler implements MouseListener, MouseMotionListener
{
  private final JTable table;
  private final ColumnTableModel model;
  /**
   * Chooses whether events come from the header or the table body; because the field is final,
   * install and uninstall always touch the same component.
   */
  private final boolean useHeader;

  /**
   * Each map goes from a column to a set of its listeners. A set is created on the first add and
   * removed when it becomes empty, so an entry that is present is never empty.
   */
  private final Map mouseListeners = new HashMap();
  private final Map motionListeners = new HashMap();
  private final Map keyListeners = new HashMap();

  /**
   * The column under the pointer, or null when the pointer is outside every column.
   */
  private Column hoveredColumn;

  public ColumnMouseHandler(JTable table, ColumnTableModel model, boolean useHeader)
  {
    this.table = table;
    this.model = model;
    this.useHeader = useHeader;
    hoveredColumn = null;
  }

  public void installListeners()
  {
    if (useHeader)
    {
      table.getTableHeader().addMouseListener(this);
      table.getTableHeader().addMouseMotionListener(this);
      return;
    }

    table.addMouseListener(this);
    table.addMouseMotionListener(this);
  }

  public void uninstallListeners()
  {
    if (useHeader)
    {
      table.getTableHeader().removeMouseListener(this);
      table.getTableHeader().removeMouseMotionListener(this);
      return;
    }

    table.removeMouseListener(this);
    table.removeMouseMotionListener(this);
  }

  /**
   * Accepts indexes from 0 up to the model's column count minus one.
   */
  private boolean isValidColumn(int columnIndex)
  {
    if (columnIndex < 0)
      return false;

    return columnIndex < getColumnCount();
  }

  private int getColumnCount()
  {
    return model.getColumnCount();
  }

  private ColumnList getColumnModel()
  {
    return model.getColumnList();
  }

  private Column getColumnAt(int columnIndex)
  {
    if (!isValidColumn(columnIndex))
      return null;

    return (Column) getColumnModel().get(columnIndex);
  }

  /**
   * Finds the column by identity rather than equals, so the hovered column's position is found
   * again after columns change; returns -1 when the column is no longer in the list.
   */
  private int indexOfColumn(Column column)
  {
    if (column == null)
      return -1;

    ColumnList columnModel = getColumnModel();
    for (int i = 0; i < columnModel.size(); i++)
    {
      if (columnModel.get(i) == column)
        return i;
    }

    return -1;
  }

  /**
   * Converts the view column at the point to a model index; a point outside every column gives -1,
   * which callers reject through isValidColumn.
   */
  private int modelColumnAt(Point p)
  {
    int columnIndex;

    if (useHeader)
      columnIndex = table.getTableHeader().columnAtPoint(p);
    else
      columnIndex = table.columnAtPoint(p);

    return table.convertColumnIndexToModel(columnIndex);
  }

  /**
   * Clears the hover state as if the pointer had left: a synthetic MOUSE_EXITED event at the
   * top-left of the component's bounds goes to the hovered column's listeners before the field is
   * reset.
   */
  public void resetHover()
  {
    Component c;
    if (useHeader)
      c = table.getTableHeader();
    else
      c = table;

    Rectangle r = c.getBounds();
    updateHoverColumn(
        new MouseEvent(c, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(),
            0, r.x, r.y, 0, false), null);

    hoveredColumn = null;
  }

  private void addToListenerMap(Map map, Column column, Object listener)
  {
    Set listeners = (Set)map.get(column);
    if (listeners == null)
    {
      listeners = new HashSet();
      map.put(column, listeners);
    }

    // Because this is a set, registering the same listener twice for a column keeps one entry and
    // gives one callback per event.
    listeners.add(listener);
  }

  public void removeFromListenerMap(Map map, Column column, Object listener)
  {
    Set listeners = (Set)map.get(column);
    if (listeners == null)
      return;

    listeners.remove(listener);
    if (listeners.isEmpty())
      map.remove(column);
  }

  public void addMouseListener2(Column column, MouseListener listener)
  {
    addToListenerMap(mouseListeners, column, listener);
  }

  public void removeMouseListener(Column column, MouseListener listener)
  {
    removeFromListenerMap(mouseListeners, column, listener);
  }

  public void addMouseMotionListener2(Column column, MouseMotionListener listener)
  {
    addToListenerMap(motionListeners, column, listener);
  }

  public void removeMouseMotionListener(Column column, MouseMotionListener listener)
  {
    removeFromListenerMap(motionListeners, column, listener);
  }

  public void addKeyListener(Column column, KeyListener listener)
  {
    addToListenerMap(keyListeners, column, listener);
  }

  public void removeKeyListener(Column column, KeyListener listener)
  {
    removeFromListenerMap(keyListeners, column, listener);
  }

  private Set getMouseListeners(int columnIndex)
  {
    // This lookup does not check the index itself; every caller validates it first. The result is
    // null when the column has no listeners of this kind.
    Column column = (Column) getColumnModel().get(columnIndex);
    if (column == null)
      return null;

    return (Set)mouseListeners.get(column);
  }

  private Set getMouseMotionListeners(int columnIndex)
  {
    Column column = (Column) getColumnModel().get(columnIndex);
    if (column == null)
      return null;

    return (Set)motionListeners.get(column);
  }

  private Set getKeyListeners(int columnIndex)
  {
    Column column = (Column) getColumnModel().get(columnIndex);
    if (column == null)
      return null;

    return (Set)keyListeners.get(column);
  }

  // Sends mouseExited to the listeners of the previously hovered column
  // when the hover moves to another column.
  private boolean updateHoverColumn(MouseEvent e, Column column)
  {
    // Returns true only when an exit was actually sent. Nothing is sent if the hover is unchanged,
    // if nothing was hovered, or if the old column is no longer in the list.
    if (column == hoveredColumn)
      return false;

    if (hoveredColumn == null)
      return false;

    int hoveredIndex = indexOfColumn(hoveredColumn);
    if (!isValidColumn(hoveredIndex))
      return false;

    fireMouseEnteredExited(e, hoveredIndex, false);
    return true;
  }

  private void fireMouseEnteredExited(MouseEvent e, int columnIndex, boolean entered)
  {
    Set listeners = getMouseListeners(columnIndex);
    if (listeners == null)
      return;

    if (listeners.isEmpty())
      return;

    // Dispatch runs over an array copy, so a listener may add or remove listeners during its
    // callback without disturbing the loop.
    Object[] mouseListeners = listeners.toArray();
    for (int i = 0; i < mouseListeners.length; i++)
    {
      if (entered)
        ((MouseListener)mouseListeners[i]).mouseEntered(e);
      else
        ((MouseListener)mouseListeners[i]).mouseExited(e);
    }
  }

  private void fireMouseDragged(MouseEvent e, int columnIndex)
  {
    Set listeners = getMouseMotionListeners(columnIndex);
    if (listeners == null)
      return;

    if (listeners.isEmpty())
      return;

    Object[] mouseListeners = listeners.toArray();
    for (int i = 0; i < mouseListeners.length; i++)
      ((MouseMotionListener)mouseListeners[i]).mouseDragged(e);
  }

  private void fireMouseMoved(MouseEvent e, int columnIndex)
  {
    Set listeners = getMouseMotionListeners(columnIndex);
    if (listeners == null)
      return;

    if (listeners.isEmpty())
      return;

    Object[] mouseListeners = listeners.toArray();
    for (int i = 0; i < mouseListeners.length; i++)
      ((MouseMotionListener)mouseListeners[i]).mouseMoved(e);
  }

  private void fireKeyEvent(KeyEvent e, int columnIndex, boolean pressed)
  {
    Set listeners = getKeyListeners(columnIndex);
    if (listeners == null)
      return;

    if (listeners.isEmpty())
      return;

    Object[] keyListeners = listeners.toArray();
    for (int i = 0; i < keyListeners.length; i++)
    {
      if (pressed)
        ((KeyListener)keyListeners[i]).keyPressed(e);
      else
        ((KeyListener)keyListeners[i]).keyReleased(e);
    }
  }

  public void onKeyPressed(KeyEvent e)
  {
    // Key events go to whichever column the pointer last hovered; with no hover they are dropped.
    int hoveredIndex = indexOfColumn(hoveredColumn);
    if (!isValidColumn(hoveredIndex))
      return;

    fireKeyEvent(e, hoveredIndex, true);
  }

  public void onKeyReleased(KeyEvent e)
  {
    int hoveredIndex = indexOfColumn(hoveredColumn);
    if (!isValidColumn(hoveredIndex))
      return;

    fireKeyEvent(e, hoveredIndex, false);
  }

  public void mouseEntered(MouseEvent e)
  {
    int currentIndex = modelColumnAt(e.getPoint());
    if (!isValidColumn(currentIndex))
      return;

    Column currentColumn = getColumnAt(currentIndex);

    // Entering over the column that is already hovered sends nothing, which avoids a second
    // mouseEntered.
    if (currentColumn == hoveredColumn)
      return;

    // The exit for the old column is sent before the field changes, since updateHoverColumn reads
    // the previous value.
    updateHoverColumn(e, currentColumn);
    hoveredColumn = currentColumn;

    fireMouseEnteredExited(e, currentIndex, true);
  }

  public void mouseExited(MouseEvent e)
  {
    updateHoverColumn(e, null);
    hoveredColumn = null;
  }

  /**
   * Clicks, presses and releases are not routed to column listeners.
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

  public void mouseDragged(MouseEvent e)
  {
    // Drags go to the hovered column, not to the column under the pointer, because the hover is
    // not updated while dragging; a drag that starts in one column keeps going to that column.
    if (hoveredColumn == null)
      return;

    int currentIndex = indexOfColumn(hoveredColumn);
    if (!isValidColumn(currentIndex))
      return;

    fireMouseDragged(e, currentIndex);
  }

  public void mouseMoved(MouseEvent e)
  {
    boolean enteredFired = false;

    int currentIndex = modelColumnAt(e.getPoint());
    Column currentColumn = getColumnAt(currentIndex);

    // Moving from column 2 to column 3 sends mouseExited to column 2's listeners and mouseEntered
    // to column 3's, and that event then gets no mouseMoved. Later moves inside column 3 send only
    // mouseMoved. Moving off every column clears the hover and sends nothing further.
    if (currentColumn != hoveredColumn)
    {
      updateHoverColumn(e, currentColumn);
      hoveredColumn = currentColumn;

      if (isValidColumn(currentIndex))
      {
        fireMouseEnteredExited(e, currentIndex, true);
        enteredFired = true;
      }
    }

    if (currentColumn == null)
      return;

    if (enteredFired)
      return;

    if (!isValidColumn(currentIndex))
      return;

    fireMouseMoved(e, currentIndex);
  }
}
