package feature.selector;

public class LayoutListener {
}
