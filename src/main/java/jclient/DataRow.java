package jclient;

/**
 * A table row as the columns see it; jclient.RowContext is the row that implements it.
 */
public interface DataRow {
    AppRow appRow();
    boolean canTrade();
    Order getContract();
    String getCustomName();
    Order getOrder();
    Contract2 getSnapshot();
    TopView getVisualType();
    boolean hasCustomName();
    boolean isEmptyRow();
    boolean isIbRow();
    boolean isLive();
    boolean isPageRow();
}
