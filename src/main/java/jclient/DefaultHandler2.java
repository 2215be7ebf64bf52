/*
 * Declares itself a contract listener and adds no members of its own.
 */
package jclient;

public class DefaultHandler2 implements ContractListener {
}
