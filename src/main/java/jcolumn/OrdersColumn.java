package jcolumn;

/**
 * A column with two display modes that the page header menu's Orders_primary and Orders_secondary
 * items switch (the first commit's ColumnConfigPopup offers the same pair for ColumnLifecycleFull).
 */
public interface OrdersColumn {
}
