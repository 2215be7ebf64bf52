package trader.configuration.data;

public class ConfigurableItem {
    public ConfigurableItem(Object arg0, ConfigurationNode parent) {
    }
}
