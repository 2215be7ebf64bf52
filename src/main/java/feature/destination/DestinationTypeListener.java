package feature.destination;

/**
 * Watches the types of destinations offered (the algo strategies among them, as their definitions
 * come).
 */
public interface DestinationTypeListener extends DestinationObserver {
}
