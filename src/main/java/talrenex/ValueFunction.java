/*
 * An empty public class that declares no members of its own.
 */
package talrenex;

public class ValueFunction {
}
