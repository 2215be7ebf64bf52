/*
 * An empty class whose instances carry no fields and offer no methods.
 */
package solleza.freechartbridge;

public class Chart {
}
