/*
 * Declares no fields or methods, so an instance carries no state.
 */
package belvalio;

public class RebalanceContent {
}
