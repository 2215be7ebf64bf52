/*
 * Declares no methods; any class may implement it without further code.
 */
package jtable.overline;

public interface OverlineColumn {
}
