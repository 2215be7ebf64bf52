package obtator.jconnection;

/**
 * A host and port that a connection goes to.
 */
public interface Endpoint {
   String getHost();

   int getPort();
}
