package trader.option.data;

public class OptionPair {
}
