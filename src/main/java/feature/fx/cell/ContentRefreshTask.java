package feature.fx.cell;

import java.util.ArrayList;

/**
 * Visits the cells in order and gathers those from position limit on that hold orders: the cells,
 * their pairs (comma separated) and the number of their orders.
 */
public class ContentRefreshTask
  implements LogicChangeListener
{
  private final int limit;
  private final CellFilter filter;
  private int position;
  private final ArrayList cells = new ArrayList();
  private final StringBuilder symbols = new StringBuilder();
  private int orderCount;

  /** filter: only cells it accepts are gathered; null for all. */
  ContentRefreshTask(int limit, CellFilter filter)
  {
    this.limit = limit;
    this.filter = filter;
  }

  public void visit(FxCell cell)
  {
    int index = position++;
    if (index < limit || (filter != null && !filter.accept(cell))) {
      return;
    }
    int count = cell.getOrders().size();
    if (count == 0) {
      return;
    }
    cells.add(cell);
    if (symbols.length() > 0) {
      symbols.append(", ");
    }
    symbols.append(cell.getEntry().getName());
    orderCount += count;
  }

  static ArrayList getCells(ContentRefreshTask task)
  {
    return task.cells;
  }

  static StringBuilder getSymbols(ContentRefreshTask task)
  {
    return task.symbols;
  }

  static int getOrderCount(ContentRefreshTask task)
  {
    return task.orderCount;
  }
}
