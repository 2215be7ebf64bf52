/*
 * Declares an empty class, instantiable through Java's implicit default constructor.
 */
package broker.riskfeed;

public class RateQueryCallback {
}
