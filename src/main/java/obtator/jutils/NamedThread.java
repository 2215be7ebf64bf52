package obtator.jutils;

public class NamedThread {
}
