package trader.common.layoutrule;

public class LayoutRule {
}
