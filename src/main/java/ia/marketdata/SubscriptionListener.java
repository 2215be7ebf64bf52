/*
 * Adds nothing to ContractListener; implementers only handle onContractChanged.
 */
package ia.marketdata;

public interface SubscriptionListener extends ContractListener {
}
