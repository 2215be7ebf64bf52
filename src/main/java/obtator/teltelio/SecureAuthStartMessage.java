package obtator.teltelio;

public class SecureAuthStartMessage {
}
