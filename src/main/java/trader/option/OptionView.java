package trader.option;

public class OptionView {
}
