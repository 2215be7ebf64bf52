package jcolumn;

import trader.configuration.data.ConfigSettings;

/**
 * The layout type under the name its column sets and callers use for it: a TradingLayoutType
 * whose column ids the subclass computes.
 */
public abstract class BaseColumnDefinition extends TradingLayoutType {
    public BaseColumnDefinition(String descriptor) {
        super(descriptor);
    }
    public BaseColumnDefinition(String label, boolean isHomeCatalog) {
        super(label, isHomeCatalog);
    }

    /**
     * The settings every column definition shares; the views that show the columns observe its
     * change notifier.
     */
    public static final ColumnSettings columnSettings = new ColumnSettings();

    public static class ColumnSettings {
        private final ConfigSettings changeNotifier = new ConfigSettings();

        public ConfigSettings getChangeNotifier() {
            return changeNotifier;
        }
    }
}
