package feature.destination;

public interface DestinationTypeListener {
}
