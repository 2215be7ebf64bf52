package trader.common;

public interface Configurable {
}
