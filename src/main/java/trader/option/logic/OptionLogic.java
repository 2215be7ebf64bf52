package trader.option.logic;

public class OptionLogic {
}
