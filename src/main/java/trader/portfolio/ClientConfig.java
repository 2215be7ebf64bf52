package trader.portfolio;

public class ClientConfig {
}
