package trader.common.factory;

public interface WindowModule {
}
