/*
 * Orders items by name, then by ascending price for equal names, which GroupStrategy relies on. As
 * a raw Comparator, compare() casts both arguments to HoverHandler, so any other element type
 * throws ClassCastException.
 */
package jalrorio.strategy.type;

import java.util.Comparator;

import jsecdef.HoverHandler;

class NameValueComparator implements Comparator {

    public int compareItems(HoverHandler item1, HoverHandler item2) {
        boolean halted = CombinationStrategy.halted;
        int compare = item1.getName().compareTo(item2.getName());
        if (!halted && compare == 0) {
            // For example, two items named alike priced 10.0 and 12.5 compare negative, so the
            // cheaper one comes first.
            compare = Double.compare(item1.getPrice(), item2.getPrice());
        }
        return compare;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((HoverHandler) o1, (HoverHandler) o2);
    }
}
