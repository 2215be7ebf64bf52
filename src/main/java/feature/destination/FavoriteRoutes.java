/*
 * Type for favourite routes; it declares no fields or methods.
 */
package feature.destination;

public class FavoriteRoutes {
}
