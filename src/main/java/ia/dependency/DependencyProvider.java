package ia.dependency;

public interface DependencyProvider {
}
