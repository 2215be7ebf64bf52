package jutils.async;

public interface AsyncTask {
}
