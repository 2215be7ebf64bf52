package trader.tab;

public interface TabContent {
}
