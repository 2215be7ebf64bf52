package feature.ui;

public class NodeStyler {
}
