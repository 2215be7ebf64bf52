package trader.common.factory;

public interface FactoryWindow {
}
