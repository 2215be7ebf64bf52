package obtator.jutils;

public interface StringCallback {
}
