package feature.selector.menu;

public class FeatureSelectorMenu {
}
