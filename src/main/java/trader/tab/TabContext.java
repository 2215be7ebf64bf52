package trader.tab;

public class TabContext {
}
