package feature.destination;

public class DestinationChangeListener<T> {
}
