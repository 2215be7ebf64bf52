package trader.portfolio;

public interface LoadCallback {
}
