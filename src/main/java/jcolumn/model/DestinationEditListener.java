package jcolumn.model;

public interface DestinationEditListener
{
    /** The user picked a route (with its detail) for the destination being applied. */
    void routeSelected(String value, String detail);

    /** The user picked the destination being applied. */
    void destinationSelected(String value);
}
