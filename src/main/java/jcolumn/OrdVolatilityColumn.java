/*
 * An empty public class, whose only member is Java's implicit no-argument constructor.
 */
package jcolumn;

public class OrdVolatilityColumn {
}
