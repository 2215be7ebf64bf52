/*
 * An empty type; ContractService's leg request takes one as owner without sending it.
 */
package jclient;

public class ContractRequester {
}
