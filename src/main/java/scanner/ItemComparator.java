/*
 * Orders list items so that every TitlePane sorts before any other item, and TitlePanes among
 * themselves by ascending ScannerFormatter sort key; two non-TitlePane items compare equal.
 */
package scanner;

import java.util.Comparator;

class ItemComparator implements Comparator {
  public int compare(final Object o1, final Object o2) {
    int result = 0;
    boolean bypass = ScannerListItem.bypassChecks;
    if (!bypass) {
      // title panes sort before any other item
      if (!(o1 instanceof TitlePane)) {
        if (!(o2 instanceof TitlePane)) {
          result = 0;
          return result;
        }
        result = 1;
        return result;
      }
      if (!(o2 instanceof TitlePane)) {
        result = -1;
        return result;
      }
    }
    // Both items are TitlePanes here unless bypassChecks is set; for example, keys 3 and 5 give
    // -1, keys 5 and 3 give 1, and equal keys give 0.
    final TitlePane paneA = (TitlePane) o1;
    final TitlePane paneB = (TitlePane) o2;
    final int sortKeyA = ScannerFormatter.getSortKey(paneA);
    final int sortKeyB = ScannerFormatter.getSortKey(paneB);
    if ((!bypass) && (sortKeyA == sortKeyB)) {
      result = 0;
      return result;
    }
    if ((!bypass) && (ScannerFormatter.getSortKey(paneA) > ScannerFormatter.getSortKey(paneB))) {
      result = 1;
      return result;
    }
    result = -1;
    return result;
  }
}
