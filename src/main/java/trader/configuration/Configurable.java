package trader.configuration;

public interface Configurable {
}
