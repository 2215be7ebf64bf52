package trader.configuration.gui;

public class TitlePanel {
}
