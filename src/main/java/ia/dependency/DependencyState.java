package ia.dependency;

/**
 * Where the resolution of a dependency stands.
 */
public enum DependencyState {
    PENDING, READY, FAILED
}
