/*
 * An empty class whose only member is the implicit default constructor.
 */
package belvalio;

public class SliderConfiguration {
}
