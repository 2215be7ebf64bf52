/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package jalrorio.proxy;

public class ProxyFactory {
}
