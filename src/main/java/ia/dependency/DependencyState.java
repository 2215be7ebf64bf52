package ia.dependency;

public class DependencyState {
}
