package trader.tab;

public class TabManager {
}
