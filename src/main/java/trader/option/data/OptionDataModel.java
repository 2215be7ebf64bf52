package trader.option.data;

public class OptionDataModel {
}
