package trader.alert.detail;

public class ButtonsPanel {
}
