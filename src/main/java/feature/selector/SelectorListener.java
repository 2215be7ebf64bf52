package feature.selector;

public interface SelectorListener {
}
