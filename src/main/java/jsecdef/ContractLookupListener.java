/*
 * Declares no methods; SecDefSupport keeps one only as a field and calls nothing on it.
 */
package jsecdef;

public interface ContractLookupListener {
}
