/*
 * Empty interface for a contract's parameters; it declares no methods.
 */
package riskfeed.api;

public interface ContractParameterITF {
}
