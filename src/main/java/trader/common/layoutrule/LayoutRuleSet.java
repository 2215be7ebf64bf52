package trader.common.layoutrule;

public class LayoutRuleSet {
}
