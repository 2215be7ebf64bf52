package trader.common.hotkey;

public class Hotkey {
}
