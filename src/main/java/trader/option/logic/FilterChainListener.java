package trader.option.logic;

public class FilterChainListener {
}
