/*
 * Base table model for pages whose rows are RowContext objects, each read through getRowValue with
 * column -1. It walks those rows for visitors, matchers, filters, layout collectors and sums, and
 * ties the model to session settings, layout rules, column-family flags and a viewport updater.
 * The constructor registers a settings listener, which fires a full data change on any settings
 * change, and a row-provider entry; dispose removes both unless the table is a shared AccountInfo,
 * then ends editing and releases the rules, flags, lending model and updater. beginEdit and
 * endEdit switch row activation, the flags and the active state together, and handleCell records
 * the JTable and, only while active, passes the visible row range to the updater.
 */
package jtable.row;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ChangeListener;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.LayoutListener;
import jclient.Order;
import jclient.RowContext;
import jclient.RowList;

import jcolumn.Layout;
import jcolumn.sort.SortModel;

import jtable.active.CellHandler;
import jtable.basic.RowProvider;
import jtable.jtsrow.RowTableModel;
import jtable.jtsrow.RowView;
import jtable.layout.LayoutCollector;
import jtable.layout.LayoutFilter;
import jtable.layout.LayoutMeasure;
import jtable.layout.LayoutRowSource;

import jutils.StringUtils;

import trader.common.ContractVisitor;
import trader.common.data.table.ContractFilter;
import trader.common.data.table.RowIdFilter;
import trader.common.data.table.RowFilter;
import trader.common.data.table.RowMatcher;
import trader.common.data.table.RowVisitor;
import trader.common.layoutrule.LayoutRuleSet;

public abstract class BaseRowTable extends RowTableModel implements RowProvider,
                                                        LayoutRowSource,
                                                        CellHandler,
                                                        RowContainer,
                                                        RowView {
  private boolean active;
  private Font font;
  /**
   * Size override for the font; null means none, and setFontSize(-1) restores that.
   */
  private Font derivedFont = null;
  private LayoutRuleSet layoutRules;
  private final ChangeListener configListener;
  /**
   * Null until createRowCache runs, so every use below checks for null first.
   */
  private RowColumnFlags rowCache;
  private final LendingModel rowHolder = new LendingModel(this);
  /**
   * The JTable last passed to handleCell; ActivateTableTask reads it through getTable, and dispose
   * clears it.
   */
  private JTable table;
  private final ViewportUpdater updater = new ViewportUpdater(this);
  private jtable.basic.RowContainer rowTree;

  public boolean isActive() {
    return active;
  }

  public Font getFont() {
    return font;
  }

  public Font getDerivedFont() {
    return derivedFont;
  }

  public LendingModel getRowHolder() {
    return rowHolder;
  }

  public jalrotor.Account getAccount() {
    return null;
  }

  /** The rows as a tree (a SectionedRows when the page shows section rows); null when flat. */
  public jtable.basic.RowContainer rowTree() {
    return rowTree;
  }


  public ViewportUpdater getUpdater() {
    return updater;
  }

  protected RowColumnFlags getRowCache() {
    return rowCache;
  }

  public static AppContext session() {
    return AppContext.getInstance();
  }

  public abstract Layout getLayout();

  /** The cell's column: without columns of its own, the layout's column at that index, as the table's column model shows it. */
  public jtable.basic.IColumn getColumnInfo(int column, int row) {
    // A model with no columns of its own defers to getLayout(); when it has columns, or getLayout
    // returns null, the superclass answers.
    Layout layout = getColumns().isEmpty() ? getLayout() : null;
    return layout != null ? layout.getColumn(column) : super.getColumnInfo(column, row);
  }

  public int getColumnCount() {
    Layout layout = getColumns().isEmpty() ? getLayout() : null;
    return layout != null ? layout.getColumnCount() : super.getColumnCount();
  }

  public BaseRowTable(boolean active) {
    super(null);
    this.active = active;
    configListener = new ConfigListener(this);
    // Paired with removeChangeListener in dispose; until then every settings change repaints this
    // table through ConfigListener.
    session().getSettings().getSettingsNotifier().addChangeListener(configListener);
    // Numbered among the session's row tables, so that a row dragged as "row,provider" text is found again.
    session().getRowProviders().register(this);
  }

  public void setFont(Font font) {
    this.font = font;
    // Keeps the override's size but takes the new font's style, so a 14pt override stays 14pt in
    // the new face.
    if (derivedFont != null)
      derivedFont = this.font.deriveFont(this.font.getStyle(), derivedFont.getSize());
  }

  /** Makes the table's column-family flags, which follow its layout; returns them. */
  protected RowColumnFlags createRowCache() {
    rowCache = new RowColumnFlags(this);
    return rowCache;
  }


  public void initRules() {
    // Creates the rule set only once; later calls keep the existing one.
    layoutRules = layoutRules != null ? layoutRules : LayoutRuleSet.create(this);
  }

  public void deactivateRules() {
    if (layoutRules != null) {
      layoutRules.deactivate();
    }
  }

  public List filterRows(RowContext RowContext) {
    return null;
  }

  protected void activateRules() {
    if (layoutRules != null) {
      layoutRules.activate();
    }
  }

  private void onConfigChanged() {
    fireTableDataChanged();
  }

  public void forEachRow(LayoutListener listener) {
    // Null rows are skipped, so the listener only sees real rows.
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = getRow(i);
      if (ctx != null)
        listener.applyLayout(ctx);
    }
  }

  public final RowContext getRow(int row) {
    // Column -1 asks for the row's own value rather than a cell's.
    return (RowContext) getRowValue(row, -1);
  }

  public final RowContext getCell(int row, int column) {
    return (RowContext) getRowValue(row, column);
  }

  public final RowContext[] getRows(int[] indices) {
    // Null gives an empty array; indices are not range-checked here.
    if (indices == null) {
      return new RowContext[0];
    }
    RowContext[] rows = new RowContext[indices.length];
    for (int i = 0; i < rows.length; ++i) {
      rows[i] = getRow(indices[i]);
    }
    return rows;
  }

  public void addAllTo(RowList rowList) {
    // Copies from the row source's list rather than walking the displayed indices.
    rowList.addAll(this.getRowSource().getRows());
  }

  public void forEachNode(ContractVisitor visitor) {
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = this.getRow(i);
      if (ctx != null) {
        visitor.visit(ctx.getContract());
      }
    }
  }


  public void forEachRowData(RowVisitor visitor) {
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = getRow(i);
      if (ctx != null) {
        visitor.visit(ctx);
      }
    }
  }

  public Object[] toFilteredArray(RowMatcher matcher, Object[] target) {
    ArrayList<RowContext> arrayList = new ArrayList<>();
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = this.getRow(i);
      // The matcher also receives null rows, so it must handle null.
      if (!matcher.accept(ctx))
        continue;
      arrayList.add(ctx);
    }

    // Standard toArray: the target is filled when it is long enough, otherwise a new array of its
    // type is returned.
    return arrayList.toArray(target);
  }

  public boolean containsRef(Contract2 ref) {
    // Both lookups build a filter and rely on findRow's first-match scan.
    return this.findRow(new ContractFilter(ref)) != null;
  }

  public boolean containsRow(int id) {
    return this.findRow(new RowIdFilter(id)) != null;
  }

  public int indexOfRow(Order order) {

    for (int i = 0; i < getRowCount(); ++i) {

      // Matches by identity; null rows are skipped.
      RowContext ctx = getRow(i);
      // First match wins; -1 means the order is on no row.
      if (ctx != null && order == ctx.getOrder()) {
        return i;
      }
    }

    return -1;
  }

  public RowContext findRow(RowMatcher matcher) {
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = getRow(i);
      // Null rows reach the matcher too, so it must handle null.
      if (!matcher.accept(ctx))
        continue;
      return ctx;
    }
    return null;
  }

  public void layoutRows(LayoutCollector collector, LayoutFilter filter) {
    for (int i = 0; i < this.getRowCount(); ++i) {
      RowContext ctx = this.getRow(i);
      // The filter also receives null rows.
      if (!filter.accept(ctx))
        continue;
      collector.add(ctx);
    }

  }

  public double sumValues(LayoutMeasure measure, LayoutFilter filter, boolean deep) {
    double sum = 0.0;
    // Deep only takes effect when the source is a TreeRowModel, via getRows(true); otherwise the
    // source's plain list is used.
    List list = deep && this.getRowSource() instanceof TreeRowModel ? ((TreeRowModel) this.getRowSource()).getRows(true) : this.getRowSource().getRows();
    for (int i = 0; i < list.size(); ++i) {
      RowContext ctx = (RowContext) list.get(i);
      if (!filter.accept(ctx))
        continue;
      double value = measure.measure(ctx);
      // MAX_VALUE marks a row with no value: values 2.0, MAX_VALUE and 3.0 sum to 5.0.
      if (value == Double.MAX_VALUE) continue;
      sum += value;
    }
    return sum;
  }

  public final void setActive(boolean active) {
    // Computed before assignment: the flags follow every call, but the task is queued only on a
    // false-to-true change, so repeated setActive(true) does not activate the JTable again.
    boolean changed = this.active != active;
    this.active = active;
    if (rowCache != null) {
      rowCache.setEnabled(this.active);
    }

    if (active && changed) {
      // Runs later and reads the table at that time; if none is set then, the instanceof test
      // fails and nothing happens.
      StringUtils.runLater(new ActivateTableTask(this));
    }
  }

  public void endEdit() {
    // Flags are disabled before rows are deactivated; setActive(false) then also calls
    // setEnabled(false) on them.
    if (rowCache != null) {
      rowCache.disable();
    }

    for (int i = 0; i < getRowCount(); ++i) {
      RowContext row = getRow(i);
      if (row != null) {
        row.deactivate();
      }
    }

    setActive(false);
  }

  public void beginEdit() {
    // Mirror of endEdit: rows first, then flags, then setActive(true), which may queue
    // ActivateTableTask.
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext row = getRow(i);
      if (row != null) {
        row.activate();
      }
    }

    if (rowCache != null) {
      rowCache.enable();
    }

    setActive(true);
  }

  public void setEditing(boolean editing) {
    // Edit calls happen only when the wanted state differs from isActive, so repeated calls are
    // no-ops.
    if (editing) {
      if (!isActive()) {
        beginEdit();
      }
      return;
    } else if (!isActive()) {
      return;
    }

    endEdit();
  }

  public void cacheRow(RowContext row) {
    if (rowCache != null) {
      rowCache.applyFlags(row);
    }
  }

  protected void clearRowCache() {
    if (rowCache != null) {
      rowCache.refresh();
    }
  }

  @Override
  public void dispose() {
    // Cleared first, so an ActivateTableTask still pending finds no table.
    table = null;
    if (layoutRules != null) {
      layoutRules.dispose();
      layoutRules = null;
    }

    // A shared AccountInfo table keeps its settings listener registered (and its row provider number).
    if (!(this instanceof AccountInfo) || !((AccountInfo) this).isShared()) {
      session().getSettings().getSettingsNotifier().removeChangeListener(configListener);
      session().getRowProviders().unregister(this);
    }

    // Must precede the flag disposal below, since endEdit still uses rowCache.
    this.endEdit();

    if (rowCache != null) {
      rowCache.disable();
      rowCache.dispose();
      rowCache = null;
    }

    rowHolder.dispose();
    // Nulls the updater's table and stops its scheduler, so later refreshes return at once.
    updater.clear();
    super.dispose();
  }


  @Override
  public void prepareRenderer(JTable table, Component cell, int printRow, int printCol, boolean selected, boolean isFocused) {
    super.prepareRenderer(table, cell, printRow, printCol, selected, isFocused);
    // Cell styling runs after the base preparation, so it has the last word on the component.
    applyCellStyle(table, cell, printRow, printCol, selected, isFocused);
  }

  @Override
  public void configureRenderer(Component component, int row, int column, boolean selected) {
    // Set before super, so the superclass can still replace the default font.
    component.setFont(session().getDefaultFont());
    super.configureRenderer(component, row, column, selected);
  }

  public void setFontSize(int size) {
    // -1 clears the override; any other size keeps the base style, e.g. 12 on a bold 10pt font
    // gives bold 12pt; the base font must already be set.
    derivedFont = size == -1 ? null : this.font.deriveFont(this.font.getStyle(), size);
  }

  public void handleCell(JTable table, int first, int last) {
    this.table = table;

    // The JTable is recorded even while inactive; only the range forwarding waits for active.
    if (active) {
      updater.setRange(first, last);
    }
  }

  /**
   * Package-level access for ConfigListener and ActivateTableTask, which hold the owner but not
   * its private members.
   */
  static void fireConfigChanged(BaseRowTable owner) {
    owner.onConfigChanged();
  }

  static JTable getTable(BaseRowTable owner) {
    return owner.table;
  }

  public LayoutRuleSet getLayoutRules() {
    return layoutRules;
  }

  public final RowContext getRowContext(int row, int column) {
    return getCell(row, column);
  }

  /** True when the index holds a row of data, not a group header or an empty place. */
  public boolean isDataRow(int row) {
    RowContext ctx = getRow(row);
    return ctx != null && !ctx.isGroupHeader();
  }

  /** The row's values changed: the table paints it again. */
  public void refreshRow(RowContext row) {
    int index = indexOf(row);
    if (index >= 0) {
      // A row not found (index -1) fires nothing.
      fireTableRowsUpdated(index, index);
    }
  }

  /** The sort model of a table that keeps its rows in the order they came. */
  private static final SortModel UNSORTED = new SortModel() {
    public int getSortedColumn() {
      return -1;
    }
  };

  /**
   * The sort of the table's rows; a table that does not sort them has no sorted column. Pages
   * that sort give their own.
   */
  public SortModel getSortModel() {
    return UNSORTED;
  }

  /** The index of the first row the filter matches; -1 when none does. */
  public int indexOf(RowFilter filter) {
    for (int i = 0; i < getRowCount(); ++i) {
      // Null rows are passed to the filter as well.
      if (filter.accept(getRow(i))) {
        return i;
      }
    }
    return -1;
  }

  /** The table's rows that the filter matches, in table order, in an array of the target's type. */
  public Object[] select(RowFilter filter, Object[] target) {
    ArrayList<RowContext> matches = new ArrayList<>();
    for (int i = 0; i < getRowCount(); ++i) {
      RowContext ctx = getRow(i);
      if (filter.accept(ctx)) {
        matches.add(ctx);
      }
    }
    return matches.toArray(target);
  }

  /** Sets the table up for its layout: its layout rules, made once. */
  protected void initTable() {
    initRules();
  }
}
