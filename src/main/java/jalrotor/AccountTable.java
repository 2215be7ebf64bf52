package jalrotor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import jtable.basic.BasicTable;
import jtable.basic.ColumnConfig;
import jtable.basic.ColumnTableModel;
import jtable.basic.JtsTableHeader;
import jtable.row.JtsTableLayout;

/**
 * Base of the account window's tables (portfolio, market value): a column table over the table's
 * model, whose settings are kept by the content provider under the table's key. Subclasses give
 * the layout their columns come from and the model their rows come from.
 */
public abstract class AccountTable extends BasicTable {
    private static final float STRIPE_DARKENING = 0.95f;

    // The content provider and key keep the table's settings; the map gives the tree column of
    // each model column.
    private final IContentProvider contentProvider;
    private final String settingsKey;
    private final int[] modelIndexToTreeIndex;
    private boolean striped = true;

    public AccountTable(Object model, TableColumnModel columns, IContentProvider contentProvider, String settingsKey, int[] modelIndexToTreeIndex) {
        super((ColumnTableModel) model, columns);
        this.contentProvider = contentProvider;
        this.settingsKey = settingsKey;
        this.modelIndexToTreeIndex = modelIndexToTreeIndex;
    }

    public abstract JtsTableLayout tableLayout();

    public abstract ColumnTableModel portfolioTableModel();

    /**
     * The header of the table; subclasses give their own, for its tooltips.
     */
    protected JtsTableHeader createTableHeader() {
        return new JtsTableHeader(getColumnModel());
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        JTableHeader header = createTableHeader();
        return header != null ? header : super.createDefaultTableHeader();
    }

    /**
     * With stripes on, every second unselected row is drawn a little darker.
     */
    public void setStriped(boolean striped) {
        this.striped = striped;
        repaint();
    }

    /**
     * Only cells that keep the table's own background are striped, so a column's colours stay.
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        Color bg = getBackground();
        if (!striped || bg == null || isRowSelected(row)) {
            return c;
        }
        Color stripe = new Color(Math.round(bg.getRed() * STRIPE_DARKENING),
            Math.round(bg.getGreen() * STRIPE_DARKENING), Math.round(bg.getBlue() * STRIPE_DARKENING));
        if (row % 2 == 1 && bg.equals(c.getBackground())) {
            c.setBackground(stripe);
        } else if (row % 2 == 0 && stripe.equals(c.getBackground())) {
            // a shared renderer keeps the last background it was given
            c.setBackground(bg);
        }
        return c;
    }

    /**
     * Keeps the column order and widths in the content under the table's key: one
     * {model index, width} pair per column, in view order.
     */
    public void scrapeSettings() {
        AbstractContent content = contentProvider != null ? contentProvider.getContent() : null;
        if (content == null) {
            return;
        }
        TableColumnModel columns = getColumnModel();
        int[][] layout = new int[columns.getColumnCount()][];
        for (int i = 0; i < layout.length; i++) {
            TableColumn column = columns.getColumn(i);
            layout[i] = new int[] {column.getModelIndex(), column.getWidth()};
        }
        content.put(settingsKey, layout);
    }

    /**
     * Puts back the column order and widths that scrapeSettings kept; columns no longer shown are
     * skipped.
     */
    public void applySettings() {
        AbstractContent content = contentProvider != null ? contentProvider.getContent() : null;
        Object saved = content != null ? content.get(settingsKey) : null;
        if (!(saved instanceof int[][])) {
            return;
        }
        TableColumnModel columns = getColumnModel();
        int target = 0;
        for (int[] entry : (int[][]) saved) {
            for (int i = target; i < columns.getColumnCount(); i++) {
                TableColumn column = columns.getColumn(i);
                if (column.getModelIndex() == entry[0]) {
                    column.setPreferredWidth(entry[1]);
                    column.setWidth(entry[1]);
                    if (i != target) {
                        columns.moveColumn(i, target);
                    }
                    target++;
                    break;
                }
            }
        }
    }

    /**
     * Shows a column configuration: the model takes its columns, and the table's column model is
     * built again from them (the table was made with a column model of its own).
     */
    public void setColumns(ColumnConfig columnConfig) {
        portfolioTableModel().setColumns(columnConfig);
        setColumnModel(columnConfig.createColumnModel());
    }
}
