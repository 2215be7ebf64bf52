package trader.option.logic;

public class OrderFilterChainListener {
}
