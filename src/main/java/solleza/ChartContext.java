/*
 * An empty class: no fields, constructors or methods are declared.
 */
package solleza;

public class ChartContext {
}
