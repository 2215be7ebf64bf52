package feature.destination;

public class RoutingMode {
}
