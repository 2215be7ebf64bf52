/*
 * Keeps the execution table's rows in display order using up to three user-chosen sort keys and a
 * fixed fallback key. Rows form a tree, and the comparator first lifts both rows to sibling
 * ancestors, so children stay under their parents while siblings sort by the keys. Header clicks
 * feed updateSortKeys, after which sortRows reorders the list and updateGroupFlags shades runs of
 * rows that share the primary key. The backing Vector is also reached through getRow, iterator and
 * the add and remove methods.
 */
package talrenex;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import jutils.StringUtils;

public class ExecRowList implements Iterable {
  private final Vector rows = new Vector();

  /**
   * Starts on column 10; resetSortKeys returns to the same column but with flag true.
   */
  private ExecSortKey primarySortKey = new ExecSortKey(10, false);

  private ExecSortKey secondarySortKey = ExecSortKey.NULL;

  private ExecSortKey tertiarySortKey = ExecSortKey.NULL;

  /**
   * Applied last, after the three user keys, to break any remaining ties.
   */
  private final ExecSortKey fallbackSortKey = new ExecSortKey(-2, true);

  private final Comparator rowComparator = new ExecRowComparator(this);

  public TreeRow getRow(int index) {
    return (TreeRow) rows.get(index);
  }

  public int indexOfRow(TreeRow row) {
    return rows.indexOf(row);
  }

  public int getRowCount() {
    return rows.size();
  }

  public TreeRow removeRow(int index) {
    return (TreeRow) rows.remove(index);
  }

  public void clearRows() {
    rows.clear();
  }

  public Iterator iterator() {
    return rows.iterator();
  }

  public void resetSortKeys() {
    primarySortKey = new ExecSortKey(10, true);
    secondarySortKey = ExecSortKey.NULL;
    tertiarySortKey = ExecSortKey.NULL;
  }

  public void setSortKeys(ExecSortKey primaryKey, ExecSortKey secondaryKey,
      ExecSortKey tertiaryKey) {
    primarySortKey = primaryKey;
    secondarySortKey = secondaryKey;
    tertiarySortKey = tertiaryKey;
  }

  /**
   * Levels 1 and 2 give the primary and secondary keys; any other level, not just 3, gives the
   * tertiary key.
   */
  public ExecSortKey getSortKey(int level) {
    if (level == 1)
      return primarySortKey;
    if (level == 2)
      return secondarySortKey;
    return tertiarySortKey;
  }

  public void sortRows() {
    Collections.sort(rows, rowComparator);
  }

  /**
   * Expects the rows to be sorted already. For example, primary values A, A, B, B, A give levels
   * 0, 0, 1, 1, 0.
   */
  public void updateGroupFlags() {
    // alternates between 0 and 1 each time the primary sort key changes
    int shade = 0;
    int size = rows.size();
    for (int index = 0; index < size; index++) {
      TreeRow row = getRow(index);
      if (index > 0) {
        int cmp = primarySortKey.compare(row, getRow(index - 1));
        if (cmp != 0)
          shade = shade == 0 ? 1 : 0;
      }
      row.setLevel(shade);
    }
  }

  /**
   * Both rows are cut to the shallower depth and then climbed in step until they share a parent. A
   * child row therefore compares the way its ancestor would against the other branch.
   */
  private int compareByGroup(TreeRow first, TreeRow second) {
    int depth = Math.min(first.getDepth(), second.getDepth());
    first = first.getAncestorAt(depth);
    second = second.getAncestorAt(depth);
    for (; first.getParent() != second.getParent(); second = second.getParent())
      first = first.getParent();
    return compareBySortKeys(first, second);
  }

  private int compareBySortKeys(TreeRow first, TreeRow second) {
    int result = primarySortKey.compare(first, second);
    if (result != 0)
      return result;
    result = secondarySortKey.compare(first, second);
    if (result != 0)
      return result;
    result = tertiarySortKey.compare(first, second);
    if (result != 0)
      return result;
    result = fallbackSortKey.compare(first, second);
    return result;
  }

  /**
   * Null descriptions are skipped; with three keys the text reads "primary  +  secondary  +
   * tertiary".
   */
  public String describeSortKeys(ExecTableColumnCollection columns) {
    String primaryText = primarySortKey.getDescription(columns);
    String secondaryText = secondarySortKey.getDescription(columns);
    String tertiaryText = tertiarySortKey.getDescription(columns);
    String result = primaryText;
    if (secondaryText != null)
      result = result + "  +  " + secondaryText;
    if (tertiaryText != null)
      result = result + "  +  " + tertiaryText;
    return result;
  }

  /**
   * Clicking the primary column flips its direction. Any other column becomes the new primary with
   * flag true, and the old keys shift down one level, with the old tertiary dropping off. A column
   * that was already secondary is not kept twice, so keys A, B, C and a click on B give B, A and
   * NULL.
   */
  public void updateSortKeys(int column) {
    if (primarySortKey.getColumn() == column) {
      primarySortKey.toggleDirection();
      return;
    }
    tertiarySortKey = secondarySortKey;
    if (tertiarySortKey.getColumn() == column)
      tertiarySortKey = ExecSortKey.NULL;
    secondarySortKey = primarySortKey;
    primarySortKey = new ExecSortKey(column, true);
  }

  /**
   * Calls reattach on every row, in list order.
   */
  public void updateRefreshFlags() {
    int size = rows.size();
    for (int index = 0; index < size; index++)
      getRow(index).reattach();
  }

  public boolean addRow(TreeRow row) {
    return rows.add(row);
  }

  /**
   * When append is true the row is appended without sorting or firing an event; otherwise it
   * goes to its sorted position and the model is told of the single inserted row.
   */
  public void insertRow(TreeRow row, boolean append) {
    if (append) {
      rows.add(row);
      return;
    }
    // The index is found with the same comparator that sortRows uses, so the list keeps the order
    // sortRows produced.
    int index = StringUtils.insertionIndex(rows, row, rowComparator);
    rows.add(index, row);
    row.getModel().fireTableRowsInserted(index, index);
  }

  static int compareRows(ExecRowList list, TreeRow first, TreeRow second) {
    return list.compareByGroup(first, second);
  }
}
