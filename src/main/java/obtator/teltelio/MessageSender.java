package obtator.teltelio;

public interface MessageSender {
}
