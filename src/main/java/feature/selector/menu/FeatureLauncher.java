package feature.selector.menu;

public class FeatureLauncher {
}
