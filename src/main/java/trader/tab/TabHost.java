package trader.tab;

public interface TabHost {
}
