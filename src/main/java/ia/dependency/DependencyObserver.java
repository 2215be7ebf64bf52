package ia.dependency;

public interface DependencyObserver {
}
