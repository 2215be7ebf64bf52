package trader.configuration.data;

import jcolumn.Layout;

/**
 * A layout whose columns its tool's column manager keeps.
 */
public class ManagedColumnLayout extends Layout {

    public ManagedColumnLayout(ColumnManager columnManager) {
        super(columnManager.getName());
        columnManager.add(this);
    }
}
