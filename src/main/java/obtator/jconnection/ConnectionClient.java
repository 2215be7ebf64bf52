package obtator.jconnection;

public class ConnectionClient {
}
