package obtator.jutils;

public interface StringVisitor {
}
