package trader.portfolio;

public interface ContentChangeListener {
}
