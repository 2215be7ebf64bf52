package ia.dependency;

/**
 * Something whose data others wait for.
 */
public interface DependencyProvider {
    String getName();
}
