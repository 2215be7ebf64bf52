package trader.configuration.gui;

public class HeaderLabel {
}
