/*
 * An empty class that declares no fields or methods, so instances hold no state.
 */
package belvalio;

public class DNUnderlyingInfo {
}
