package trader.configuration.gui;

public class MessageBox {
}
