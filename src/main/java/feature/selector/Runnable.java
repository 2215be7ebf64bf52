package feature.selector;

public interface Runnable {
}
