package feature.selector.menu;

public class FeatureMenu {
}
