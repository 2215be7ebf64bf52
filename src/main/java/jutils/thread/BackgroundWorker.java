package jutils.thread;

public class BackgroundWorker<T> {
    public BackgroundWorker(int n, ItemHandler itemHandler) {
    }
}
