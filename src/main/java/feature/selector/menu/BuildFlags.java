package feature.selector.menu;

public class BuildFlags {
}
