/*
 * A class with no fields, methods or constructors; it holds no state.
 */
package jibtypes;

public class ContractTypeInfo {
}
