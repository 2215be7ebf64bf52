/*
 * Serves as the base for market scanner columns. These columns refuse sorting and share one lazily
 * created ScannerComparator per column. A subclass can opt into linking a clicked row to the
 * clicked component's window group by overriding isWindowGroupEnabled.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import jclient.DataRow;

import jcolumn.sort.SortContext;

import belvalio.WindowGroup;

import jtable.basic.ColumnTableModel;

/**
 * Parent class for market scanner columns.
 */
public abstract class MarketScannerColumn extends TickerColumn {

  /** Constructor. */
  public MarketScannerColumn(int key, int tag) { this(key, tag, new MenuEntryCollection( ColumnTypes.MarketScannerType)); }

  /** Constructor. */
  public MarketScannerColumn(int key, int tag, MenuEntryCollection entryType) { super(key, tag, entryType); }

  public boolean isSortable() { return false; }

  private transient Comparator sortComparator;
  
  @Override public Comparator getComparator(SortContext context) {
    // The field is transient, so it is not serialized and is recreated here on first use after
    // deserialization.
    if (sortComparator == null) sortComparator = new ScannerComparator(this, null);
    return sortComparator;
  }

  @Override public void onMouseClicked( ColumnTableModel model, Object row, MouseEvent e) {
    if (isWindowGroupEnabled() && row instanceof DataRow) {
      WindowGroup group = (e.getSource() instanceof Component)
          ? pelbetec.selection.GroupLookup.getWindowGroup((Component) e.getSource())
          : WindowGroup.GROUP_NONE;
      // A source that is not a component, or a group that comes back unknown, links under
      // GROUP_NONE. A linked click returns without running the inherited click handling.
      if (group == WindowGroup.GROUP_UNKNOWN) group = WindowGroup.GROUP_NONE;
      getAppContext().getPageManager().getGroupLinker().linkRow( (DataRow) row, group);
      return;
    }
    super.onMouseClicked( model, row, e);
  }
  
  /**
   * Returns true if a click on the column links the row to the window group
   * of the clicked component. By default false.
   */
  protected boolean isWindowGroupEnabled() {   
    return false;
  }

}
