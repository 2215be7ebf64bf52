package trader.option.logic;

public class TableFilterModelListener {
}
