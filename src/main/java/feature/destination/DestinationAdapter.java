package feature.destination;

public class DestinationAdapter {
}
