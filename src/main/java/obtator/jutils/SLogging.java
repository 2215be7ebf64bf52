package obtator.jutils;

public class SLogging {
    public static class Warning extends Throwable {
    }
}
