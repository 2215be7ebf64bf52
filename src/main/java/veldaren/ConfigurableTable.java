package veldaren;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

/**
 * A table of a window's content, made under a name with its column settings. Subclasses install
 * their cell renderers in applyCellRenderers, which runs whenever the columns are made from the
 * model.
 */
public class ConfigurableTable extends JTable {
    private final IContentProvider contentProvider;
    private final String settingsName;
    private final Object columnSettings;

    public ConfigurableTable(IContentProvider contentProvider, String name, TableModel model, Object columnSettings) {
        super(model);
        this.contentProvider = contentProvider;
        this.settingsName = name;
        this.columnSettings = columnSettings;
    }

    @Override
    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        applyCellRenderers();
    }

    /** Installs the cell renderers of the columns; the plain table keeps the defaults. */
    protected void applyCellRenderers() {
    }

    /** Shows the model's current rows again. */
    public void reloadData() {
        if (getModel() instanceof AbstractTableModel) {
            ((AbstractTableModel) getModel()).fireTableDataChanged();
        } else {
            revalidate();
            repaint();
        }
    }

    /** The table goes away: it stops listening to its model, so the model no longer holds it. */
    public void cleanup() {
        getModel().removeTableModelListener(this);
    }
}
