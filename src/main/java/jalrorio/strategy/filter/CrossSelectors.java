/*
 * Declares an empty class in the filter package with no members of its own.
 */
package jalrorio.strategy.filter;

public class CrossSelectors {
}
