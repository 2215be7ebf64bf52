package feature.destination;

public class DestinationSelection {
}
