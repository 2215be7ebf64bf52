package trader.common;

public interface RowList {
}
