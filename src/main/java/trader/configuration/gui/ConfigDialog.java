package trader.configuration.gui;

public class ConfigDialog {
}
