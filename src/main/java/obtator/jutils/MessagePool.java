/*
 * An empty class that declares no state or behaviour of its own.
 */
package obtator.jutils;

public class MessagePool {
}
