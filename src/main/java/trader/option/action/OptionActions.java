package trader.option.action;

public class OptionActions {
}
