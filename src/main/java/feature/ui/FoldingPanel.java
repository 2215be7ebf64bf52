package feature.ui;

public class FoldingPanel {
}
