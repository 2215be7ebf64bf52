package trader.common.data.table;

/** Takes the contracts and texts entered in a quote table's rows; the quote panel gets it as its column set provider. */
public interface RowEditHandler extends ColumnSetProvider {
}
