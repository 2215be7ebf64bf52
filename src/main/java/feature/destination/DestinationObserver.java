package feature.destination;

/**
 * Watches the destinations offered for an order. NONE watches nothing.
 */
public interface DestinationObserver {
    DestinationObserver NONE = new DestinationObserver() {
    };
}
