package trader.common;

public class Shortcut {
}
