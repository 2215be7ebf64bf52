package jtable.basic;

/**
 * Action of a plain simulated click: selecting and editing the cell is all it does.
 */
public class DefaultClick implements Runnable {
    public void run() {
    }
}
