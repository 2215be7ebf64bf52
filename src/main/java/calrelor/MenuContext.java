/*
 * An interface with no members of its own, so implementing it adds no behaviour.
 */
package calrelor;

public interface MenuContext {
}
