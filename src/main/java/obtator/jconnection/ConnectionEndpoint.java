package obtator.jconnection;

public class ConnectionEndpoint {
}
