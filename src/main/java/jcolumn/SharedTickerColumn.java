package jcolumn;

import java.awt.Component;

import jclient.CellEditorHost;

/**
 * A contract description column that ticker rows and order rows both show.
 */
public class SharedTickerColumn extends TickerColumn {
    public SharedTickerColumn(int id, int key) {
        this(id, key, ColumnTypes.ContractDescriptionType);
    }

    public SharedTickerColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    /**
     * Hook to install the column's own editor component in the host before the user edits a cell;
     * without it the host keeps its default editor.
     */
    public void prepareEditor(CellEditorHost editor, Component component) {
    }
}
