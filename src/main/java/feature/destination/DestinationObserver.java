package feature.destination;

public interface DestinationObserver {
}
