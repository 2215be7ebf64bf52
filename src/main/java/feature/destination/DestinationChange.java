package feature.destination;

public class DestinationChange {
}
