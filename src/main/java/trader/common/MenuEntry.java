package trader.common;

public class MenuEntry {
}
