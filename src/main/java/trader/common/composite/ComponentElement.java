package trader.common.composite;

public class ComponentElement {
}
