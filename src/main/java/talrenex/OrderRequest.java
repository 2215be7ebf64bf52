/*
 * Declares a public class holding no state and defining no behaviour.
 */
package talrenex;

public class OrderRequest {
}
