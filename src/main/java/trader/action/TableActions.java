package trader.action;

public class TableActions extends AccountSelector {
}
