package trader.option;

public class OptionSession extends OptionContext {
}
