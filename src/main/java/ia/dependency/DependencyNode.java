package ia.dependency;

public class DependencyNode {
}
