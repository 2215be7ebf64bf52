/*
 * An empty public class of the order entry package, with no fields or methods.
 */
package feature.integratedticket.orderentry;

public class SpinnerHost {
}
