package feature.destination;

public class DestinationSelectionListener {
}
