package ia.dependency;

public interface DependencyCallback {
}
