package feature.selector;

public class ArFeatureUsage {
}
