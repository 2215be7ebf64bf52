package trader.alert.config;

public class AlertsConfig {
}
