package trader.common;

public class RowCount {
}
