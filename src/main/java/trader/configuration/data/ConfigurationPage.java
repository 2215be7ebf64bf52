package trader.configuration.data;

public class ConfigurationPage {
    public ConfigurationPage(Object arg0) {
    }
}
