/*
 * Declares an empty public class with no members of its own.
 */
package jsecdef;

public class ChainState {
}
