package obtator.jconnection;

public class HostAddress {
}
