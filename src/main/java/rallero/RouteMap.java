/*
 * Raw HashMap subtype whose only non-private constructor takes a RouteOwner and ignores it.
 */
package rallero;

import java.util.HashMap;

class RouteMap extends HashMap {

	private RouteMap() {
		super();
	}

	RouteMap(RouteOwner routeOwner) {
		this();
	}

}
