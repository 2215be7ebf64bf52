package trader.common;

public class ComponentDisposer {
}
