package trader.common;

public class ActionBorder {
}
