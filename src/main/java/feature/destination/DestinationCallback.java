package feature.destination;

public class DestinationCallback {
}
