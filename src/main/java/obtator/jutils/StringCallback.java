package obtator.jutils;

/**
 * Receives strings one at a time, such as the values of a list as they are read.
 */
public interface StringCallback {
    void accept(String value);
}
