/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package talrenex;

public interface ReportHandler {
}
