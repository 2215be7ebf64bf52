package trader.option.logic;

public class OptionTabLogic {
}
