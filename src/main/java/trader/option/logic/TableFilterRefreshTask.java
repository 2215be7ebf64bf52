package trader.option.logic;

public class TableFilterRefreshTask {
}
