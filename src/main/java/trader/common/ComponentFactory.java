package trader.common;

public class ComponentFactory {
}
