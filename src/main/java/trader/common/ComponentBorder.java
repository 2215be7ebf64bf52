package trader.common;

public class ComponentBorder {
}
