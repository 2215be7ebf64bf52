package trader.tab;

public class TableTab {
}
