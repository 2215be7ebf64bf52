package jconnection.service;

/**
 * Where requests for a contract go: the destination exchange.
 */
public class Route {
    private final String destination;

    public Route(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
