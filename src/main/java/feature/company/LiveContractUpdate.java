/*
 * An empty public class that defines no behaviour of its own.
 */
package feature.company;

public class LiveContractUpdate {
}
