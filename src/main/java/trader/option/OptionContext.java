package trader.option;

public class OptionContext {
}
