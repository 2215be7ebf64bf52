package trader.configuration.data;

public class ConfigType {
}
