package obtator.jutils;

/**
 * Visits the strings of a list one by one.
 */
public interface StringVisitor {
    void visit(String item);
}
