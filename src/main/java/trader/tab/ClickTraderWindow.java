package trader.tab;

public class ClickTraderWindow {
}
