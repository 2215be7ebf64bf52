package feature.selector;

public class RuleSet {
}
