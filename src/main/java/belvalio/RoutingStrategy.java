package belvalio;

public class RoutingStrategy {
}
