package trader.option;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the option chain's toolbar buttons have picked: the symbol list, whose items and names the
 * assign buttons add and the remove buttons take off.
 */
public class OptionButtonModel {
    private final SymbolList symbolList = new SymbolList();

    public SymbolList getSymbolList() {
        return symbolList;
    }

    /** The picked items and names, each once, in the order they were assigned. */
    public static class SymbolList {
        private final List items = new ArrayList();
        private final List names = new ArrayList();

        /** A null pick (nothing was picked) changes nothing. */
        public synchronized void assignItems(Object[] values) {
            add(items, values);
        }

        public synchronized void removeItems(Object[] values) {
            if (values != null) {
                items.removeAll(Arrays.asList(values));
            }
        }

        public synchronized void assignNames(String[] values) {
            add(names, values);
        }

        public synchronized void removeNames(String[] values) {
            if (values != null) {
                names.removeAll(Arrays.asList(values));
            }
        }

        public synchronized Object[] getItems() {
            return items.toArray();
        }

        public synchronized String[] getNames() {
            return (String[]) names.toArray(new String[names.size()]);
        }

        private static void add(List list, Object[] values) {
            if (values == null) {
                return;
            }
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null && !list.contains(values[i])) {
                    list.add(values[i]);
                }
            }
        }
    }
}
