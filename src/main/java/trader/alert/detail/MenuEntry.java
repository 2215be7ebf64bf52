package trader.alert.detail;

public class MenuEntry {
}
