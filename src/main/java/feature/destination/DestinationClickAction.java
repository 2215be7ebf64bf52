package feature.destination;

public class DestinationClickAction {
}
