package feature.destination;

public enum DestinationAction {
}
