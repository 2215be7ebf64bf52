/*
 * An empty public class that declares no fields and no methods.
 */
package talrenex;

public class Instrument2 {
}
