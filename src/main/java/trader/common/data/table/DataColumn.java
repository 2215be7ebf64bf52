package trader.common.data.table;

import javax.swing.table.TableColumn;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * The table column of a layout column: its header and width follow the column's definition.
 */
public class DataColumn extends DataTableColumn {
    private final AppContext app;
    private final Column definition;
    private final Layout layout;

    public DataColumn(AppContext app, Column definition, Layout layout) {
        this.app = app;
        this.definition = definition;
        this.layout = layout;
        setIdentifier(definition);
        refresh();
        if (definition.getWidth() > 0)
            setPreferredWidth(definition.getWidth());
    }

    public Column getDefinition() {
        return definition;
    }

    /** The id of the column's definition. */
    public int getColumnId() {
        return definition.getId();
    }

    /** Binds the definition to the layout at this column's place in the table. */
    public void init() {
        definition.init(app, layout, getModelIndex());
        refresh();
    }

    /** Shows the definition's present header text. */
    public void refresh() {
        setHeaderValue(definition.getHeaderText());
    }
}
