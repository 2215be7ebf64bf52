package trader.option.logic;

public class TableFilterChainListener {
}
