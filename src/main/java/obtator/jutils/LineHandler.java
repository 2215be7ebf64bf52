package obtator.jutils;

/** Handles the lines of a text one at a time. */
public interface LineHandler {
    void handleLine(String line);
}
