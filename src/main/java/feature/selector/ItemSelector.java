package feature.selector;

public class ItemSelector {
}
