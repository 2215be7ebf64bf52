package feature.destination;

public class DestinationType {
}
