package trader.option;

public class OptionTraderFrame {
}
