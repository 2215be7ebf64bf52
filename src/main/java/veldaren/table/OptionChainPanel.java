package veldaren.table;

import javax.swing.CellRendererPane;

import veldaren.plaf.BaseTableUI;

/** The renderer pane of a table cell UI, on which its cells are painted. */
public class OptionChainPanel extends CellRendererPane {
    private final BaseTableUI ui;

    OptionChainPanel(BaseTableUI ui, Object marker) {
        this.ui = ui;
    }
}
