package jalrotor;

/**
 * Single readiness check; implementations report whether they can be used right now.
 */
public interface Availability {
    boolean isReady();
}
