package trader.tab;

public class TabList {
}
