/*
 * A marker interface with no methods; implementing it adds no members.
 */
package jclient;

public interface ContractDependent {
}
