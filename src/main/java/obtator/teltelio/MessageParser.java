package obtator.teltelio;

public class MessageParser {
}
