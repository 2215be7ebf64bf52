package ia.dependency;

/**
 * Told when a dependency is resolved or fails.
 */
public interface DependencyCallback {
    void onDependencyReady(DependencyProvider provider);

    void onDependencyFailed(DependencyProvider provider, String message);
}
