package trader.configuration.data;

public class TradingConfiguration {
}
