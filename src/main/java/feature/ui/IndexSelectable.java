package feature.ui;

public class IndexSelectable {
}
