package feature.blotter;

/**
 * The session's order routing as the blotter's order dialog asks it: the destinations orders are
 * routed to.
 */
public class Routing {
	private final Destinations destinations = new Destinations();

	public Destinations getDestinations() {
		return destinations;
	}
}
