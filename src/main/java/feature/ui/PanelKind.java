package feature.ui;

public class PanelKind {
}
