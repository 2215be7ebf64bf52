package trader.option.data;

public class OptionTraderConfig {
}
