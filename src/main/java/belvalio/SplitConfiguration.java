/*
 * Declares nothing, so any two instances differ only by identity.
 */
package belvalio;

public class SplitConfiguration {
}
