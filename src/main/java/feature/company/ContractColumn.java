/*
 * An empty public class: no fields, no methods, no supertype declared.
 */
package feature.company;

public class ContractColumn {
}
