package trader.common.factory;

public interface ManagedWindow {
}
