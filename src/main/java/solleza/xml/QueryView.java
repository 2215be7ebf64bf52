/*
 * Declares no methods, so implementing it asks nothing of a class.
 */
package solleza.xml;

public interface QueryView {
}
