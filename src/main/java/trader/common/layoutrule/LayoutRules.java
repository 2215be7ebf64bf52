package trader.common.layoutrule;

public class LayoutRules {
}
