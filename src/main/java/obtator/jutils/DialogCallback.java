package obtator.jutils;

public interface DialogCallback {
}
