/*
 * An interface with no members, so implementing it requires no code.
 */
package jtable.overline;

public interface OverlineSource {
}
