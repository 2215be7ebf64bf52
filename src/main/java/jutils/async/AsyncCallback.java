package jutils.async;

public interface AsyncCallback {
}
