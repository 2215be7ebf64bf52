/*
 * Declares a public class with no members, so it performs nothing.
 */
package feature.company;

public class ContractLoadTask {
}
