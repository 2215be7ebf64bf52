package trader.option.data;

public class ChainTableModel {
}
