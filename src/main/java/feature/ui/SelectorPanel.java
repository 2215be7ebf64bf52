package feature.ui;

public class SelectorPanel {
}
