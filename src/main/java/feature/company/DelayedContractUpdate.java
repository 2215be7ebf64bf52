/*
 * An empty public class that defines neither state nor behaviour.
 */
package feature.company;

public class DelayedContractUpdate {
}
