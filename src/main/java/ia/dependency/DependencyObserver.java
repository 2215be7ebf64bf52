package ia.dependency;

/**
 * Told when a contract it waits for is ready, and of messages about it.
 */
public interface DependencyObserver {
    void onContractReady(Object source, Object contract);

    void onMessage(Object source, String message);
}
