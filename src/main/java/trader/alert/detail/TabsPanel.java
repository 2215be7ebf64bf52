package trader.alert.detail;

public class TabsPanel {
}
