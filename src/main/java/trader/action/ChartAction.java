package trader.action;

public class ChartAction {
}
