package feature.ui;

public class TreeModelAdapter {
}
