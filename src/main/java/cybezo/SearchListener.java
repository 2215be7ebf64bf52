/*
 * The listener type ChartContractSearcher keeps for its searches; it declares no methods.
 */
package cybezo;

public interface SearchListener {
}
