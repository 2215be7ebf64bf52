package obtator.jutils;

public interface LineHandler {
}
