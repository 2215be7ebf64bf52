package obtator.jconnection;

public interface MessageHandler {
}
