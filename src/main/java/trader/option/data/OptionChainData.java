package trader.option.data;

public class OptionChainData {
}
