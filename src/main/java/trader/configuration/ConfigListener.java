package trader.configuration;

public interface ConfigListener {
}
