package jclient;

import java.awt.Component;
import jcolumn.Layout;
import jcolumn.ViewBinder;
import jtable.basic.IColumn;

/** A label row of a page: a row that shows a title or one contract (its snapshot) and edits nothing. */
public class LabelBase extends RowContext {
    public LabelBase(AccountInfo info) {
        super(info);
    }

    private Contract2 contract;
    private TopView displaySettings;
    private int kind;
    private int rowKind;

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public void subscribe() {}

    public void unsubscribe() {}

    public void updateView(Component comp, ViewBinder binder) {}

    public void destroy() {}

    public boolean isActive() { return false; }

    /** The contract the label shows. */
    @Override
    public Contract2 getSnapshot() {
        return contract;
    }

    public TopView getDisplaySettings() {
        return displaySettings;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setRowKind(int rowKind) {
        this.rowKind = rowKind;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public int getRowType() {
        return rowKind;
    }

    /** The row's cells are drawn again. */
    @Override
    public void update() {
        if (getTableRow() != null)
            getTableRow().refreshRow(this);
    }

    @Override
    public void clearValues() {
        unsubscribe();
    }

    @Override
    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }

    /** The row stops its data, lets go of what it holds and leaves its table. */
    public void prepareRemoval() {
        unsubscribe();
        destroy();
        if (getTableRow() != null)
            getTableRow().removeRow(this);
    }

    /** Takes a new column layout; a label row with parts of its own applies it to them. */
    public void applyLayout(Layout layout) {}

    /** A click on one of the row's cells; a plain label does nothing with it. */
    public void onMouseClicked(jtable.jtsrow.RowTable row, IColumn column, java.awt.event.MouseEvent e) {}

    /** The priority at which the row watches the market data of the contracts it shows. */
    protected int subscriptionMode;

    /** The table the row shows in; null before it is added to one. */
    public jtable.row.BaseRowTable getTable() {
        return getTableRow();
    }

    /** The row's values changed: its cells are drawn again. */
    public void fireRowUpdated() {
        update();
    }

    /** The row's layout changed: it takes its table's layout again and is drawn again. */
    public void fireLayoutUpdated() {
        if (getTableRow() != null)
            applyLayout(getTableRow().getLayout());
        update();
    }

    /** A quote of a contract the row shows: the row is drawn again. */
    public void onQuote(QuoteEvent event) {
        update();
    }

    protected static AppContext getSession() {
        return AppContext.getInstance();
    }
}
