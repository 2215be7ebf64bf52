package obtator.jconnection;

/**
 * What a connection hands its messages to: the handler of a service's connection.
 */
public class ConnectionClient {
}
