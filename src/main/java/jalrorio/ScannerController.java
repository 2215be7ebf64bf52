/*
 * Declares a public interface with no methods, so implementing it adds no obligations.
 */
package jalrorio;

public interface ScannerController {
}
