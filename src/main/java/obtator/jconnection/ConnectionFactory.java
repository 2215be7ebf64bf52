/*
 * Supplies the handler and callbacks pair that one connection factory provides.
 */
package obtator.jconnection;

public interface ConnectionFactory {
   ConnectionHandler getHandler();

   ConnectionCallbacks getCallbacks();
}
