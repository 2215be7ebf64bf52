package obtator.teltelio;

public class AuthStartMessage {
}
