package feature.ui;

public class PaneLayout {
}
