/*
 * An empty interface with no methods, so implementing it only marks a type.
 */
package jclient;

public interface ContractUser {
}
