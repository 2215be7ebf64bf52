package trader.configuration.data;

public class AbstractConfiguration {
}
