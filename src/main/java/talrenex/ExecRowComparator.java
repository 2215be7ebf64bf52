package talrenex;

import java.util.Comparator;

/**
 * Adapts the list's group-aware ordering to a raw Comparator for sorting and sorted insertion.
 */
class ExecRowComparator implements Comparator {
  final ExecRowList list;

  ExecRowComparator(ExecRowList execrowlist) {
    list = execrowlist;
  }

  public int compare(TreeRow first, TreeRow second) {
    return ExecRowList.compareRows(list, first, second);
  }

  public int compare(Object o, Object o1) {
    return compare((TreeRow) o, (TreeRow) o1);
  }
}
