package trader.alert.detail;

public class PanelEnabledListener {
}
