/*
 * Raw HashMap subtype that adds no behaviour of its own.
 */
package rallero;

import java.util.HashMap;

class RouteCache extends HashMap {
}
