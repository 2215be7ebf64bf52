/*
 * Requests updates for the data records shown in a table's visible rows. setRange stores the first
 * and last visible rows under the object lock and triggers a JobHost built with period 1000 and an
 * UpdateTask. Each refresh clamps the range, compares it and its boundary rows' keys and snapshots
 * with the cached ones, and only on a change bumps the generation, asks each DataRecord in state 6
 * to update with an ordering value, then flushes the dispatcher. clear detaches the table and
 * stops the scheduler.
 */
package jtable.row;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.Dispatcher;
import jclient.RowContext;
import jclient.record.DataRecord;

import jtable.jtsrow.KeyedRow;

import jutils.thread.JobHost;

public class ViewportUpdater {
  private static final int UNSET = -1;
  private static final int ZERO = 0;
  private static final int SCALE = 1000000;
  private static final int PERIOD = 1000;
  private final Dispatcher dispatcher;
  private BaseRowTable table;
  /**
   * Incremented on each changed refresh and sent with every update request of that pass.
   */
  private int generation;
  private int firstRow;
  private int lastRow;
  private int cachedFirst = UNSET;
  private int cachedLast = UNSET;
  private long cachedKey1 = UNSET;
  private long cachedKey2 = UNSET;
  private Contract2 cachedRef1;
  private Contract2 cachedRef2;
  private JobHost scheduler = JobHost.create(PERIOD, new UpdateTask(this));

  private AppContext session() {
    return AppContext.getInstance();
  }

  public int getGeneration() {
    return generation;
  }

  public ViewportUpdater(BaseRowTable table) {
    this.table = table;
    dispatcher = session().getDispatcher();
  }

  public void setRange(int first, int last) {
    // Written and read under the same lock, so refresh never pairs a first row from one call with
    // a last row from another.
    synchronized (this) {
      firstRow = first;
      lastRow = last;
    }

    scheduler.trigger();
  }

  private void refresh() {
    // Read once into a local, so a clear() during the run does not swap the table mid-refresh.
    BaseRowTable table = this.table;
    if (table == null || table.getRowCount() == ZERO) {
      return;
    }

    int from = 0;
    int to = 0;
    long key1 = -1;
    long key2 = -1;
    Contract2 ref1 = null;
    Contract2 ref2 = null;
    synchronized (this) {
      from = firstRow;
      to = lastRow;
    }
    // E.g. range -3..50 on 20 rows becomes 0..19.
    from = Math.max(ZERO, from);
    // The upper bound is clamped to getRowCount() - 1, so "to" stays a valid row index for the
    // loop below.
    to = Math.min(to, table.getRowCount() - 1);
    boolean changed = false;
    // Boundary identity: key -1 when the row is not a KeyedRow, and snapshots are compared by
    // reference.
    Object first = table.getRowValue(from, ZERO);
    if (first instanceof KeyedRow) {
      key1 = ((KeyedRow) first).getKey();
    }

    if (first instanceof RowContext) {
      RowContext ctx = (RowContext) first;
      ref1 = ctx.getSnapshot();
    }

    Object last = table.getRowValue(to, ZERO);
    if (last instanceof KeyedRow) {
      key2 = ((KeyedRow) last).getKey();
    }

    if (last instanceof RowContext) {
      RowContext ctx = (RowContext) last;
      ref2 = ctx.getSnapshot();
    }

    // nothing to do while the visible range and its boundary rows stay the same
    if (cachedFirst != from || cachedLast != to || key1 != cachedKey1 || key2 != cachedKey2 || ref1 != cachedRef1 || ref2 != cachedRef2) {
      changed = true;
    }

    if (!changed) {
      return;
    } else {
      cachedFirst = from;
      cachedLast = to;
      cachedKey1 = key1;
      cachedKey2 = key2;
      cachedRef1 = ref1;
      cachedRef2 = ref2;
      ++generation;
      int priority = ZERO;
      boolean requested = false;
      if (table instanceof AccountInfo) {
        // Unfocused tables use index mod 1000 times 1,000,000, e.g. 1234 gives 234,000,000; the
        // focused table gets 1,000,000,000, above any of those.
        priority = ((AccountInfo) table).getIndex();
        // the focused table gets a band of its own above all others
        if (session().getTableFocus().getFocusedTable() == table) {
          priority = 1000;
        } else {
          priority %= 1000;
        }

        priority *= SCALE;
      }

      for (int row = from; row <= to; ++row) {
        Object value = table.getRowValue(row, ZERO);
        if (value instanceof DataRecord) {
          DataRecord record = (DataRecord) value;
          if (record.getState() == 6) {
            // Distance from the last row is added, so in rows 5..9 at priority 0, row 5 gets 4 and
            // row 9 gets 0.
            int order = priority + (to - row);
            record.requestUpdate(generation, order);
            requested = true;
          }
        }
      }

      if (requested) {
        // Flushed only when at least one request was made.
        dispatcher.flush();
      }

    }
  }

  public void clear() {
    table = null;
    scheduler.stop();
  }

  static void runRefresh(ViewportUpdater updater) {
    updater.refresh();
  }
}
