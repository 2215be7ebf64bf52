/*
 * A class that declares nothing, so each instance adds no state beyond Object.
 */
package belvalio;

public class ExtendedConfiguration {
}
