/*
 * Adapts an ExecRowList's group-aware row ordering to the raw Comparator interface; the Object
 * overload casts both arguments to TreeRow.
 */
package talrenex;

import java.util.Comparator;

class ExecRowComparator implements Comparator {
  final ExecRowList list;

  ExecRowComparator(ExecRowList rowList) {
    list = rowList;
  }

  public int compare(TreeRow first, TreeRow second) {
    return ExecRowList.compareRows(list, first, second);
  }

  public int compare(Object first, Object second) {
    return compare((TreeRow) first, (TreeRow) second);
  }
}
