package trader.configuration;

public interface ConfigurationListener {
}
