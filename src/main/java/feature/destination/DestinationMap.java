package feature.destination;

public class DestinationMap {
}
