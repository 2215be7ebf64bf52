/*
 * An empty public class that declares no state and no behaviour.
 */
package talrenex;

public class FillUpOwner {
}
