package trader.configuration.data;

public class ConfigPage {
    public ConfigPage(Object arg0) {
    }
    public ConfigPage(Object arg0, ConfigGroup parent) {
    }
}
