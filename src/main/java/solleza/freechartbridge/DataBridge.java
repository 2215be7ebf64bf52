/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package solleza.freechartbridge;

public class DataBridge {
}
