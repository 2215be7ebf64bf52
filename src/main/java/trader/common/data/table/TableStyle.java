package trader.common.data.table;

/**
 * The look of a data table: the plain one, or that of a confirmation dialog.
 */
public enum TableStyle {
    DEFAULT,
    CONFIRM
}
