package trader.configuration.data.button;

public class ConfigurableButton {
}
