package feature.destination;

public class Destination {
}
