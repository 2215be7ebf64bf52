package obtator.teltelio;

public class SessionMessage {
}
