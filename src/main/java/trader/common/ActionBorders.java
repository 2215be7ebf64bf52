package trader.common;

public class ActionBorders {
}
