package trader.tab;

public interface TabEventListener {
}
