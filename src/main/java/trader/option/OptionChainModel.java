package trader.option;

public class OptionChainModel {
}
