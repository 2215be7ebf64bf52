package feature.destination;

/**
 * The session's destinations feature: it holds the one destination map of the session.
 */
public class DestinationManager {
    private final DestinationMap destinationMap = new DestinationMap();

    public DestinationMap getDestinationMap() {
        return destinationMap;
    }
}
