package trader.portfolio;

public interface RefreshListener {
}
