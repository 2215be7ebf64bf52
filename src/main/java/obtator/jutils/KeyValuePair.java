package obtator.jutils;

public class KeyValuePair {
}
