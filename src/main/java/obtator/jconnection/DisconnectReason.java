package obtator.jconnection;

public class DisconnectReason {
}
