package trader.tab;

public class TabPage {
    public TabPage(Object arg0, Object arg1) {
    }
}
