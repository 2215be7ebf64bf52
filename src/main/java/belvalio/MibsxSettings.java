/*
 * An empty class that declares nothing, so it holds no settings and offers no methods of its own.
 */
package belvalio;

public class MibsxSettings {
}
