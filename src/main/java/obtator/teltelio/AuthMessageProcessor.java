package obtator.teltelio;

public class AuthMessageProcessor {
}
