package obtator.jconnection;

public class MessageEncoder {
}
