package jclient;

import javax.swing.table.TableColumnModel;
import jtable.basic.RowContext;

public class DataRow extends RowContext {
    public DataRow(Object model, TableColumnModel m) {
        super(model, m);
    }

    private AppRow appRow;
    private boolean canTrade;
    private Contract2 contract;
    private String customName;
    private Order order;
    private Contract2 snapshot;
    private boolean hasCustomName;
    private boolean emptyRow;
    private boolean ibRow;
    private boolean live;
    private boolean pageRow;

    public AppRow appRow() {
        return appRow;
    }

    public boolean canTrade() {
        return canTrade;
    }

    public Contract2 getContract() {
        return contract;
    }

    public String getCustomName() {
        return customName;
    }

    public Order getOrder() {
        return order;
    }

    public Contract2 getSnapshot() {
        return snapshot;
    }

    public boolean hasCustomName() {
        return hasCustomName;
    }

    public boolean isEmptyRow() {
        return emptyRow;
    }

    public boolean isIbRow() {
        return ibRow;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isPageRow() {
        return pageRow;
    }
}
