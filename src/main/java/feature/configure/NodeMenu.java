package feature.configure;

public class NodeMenu {
}
