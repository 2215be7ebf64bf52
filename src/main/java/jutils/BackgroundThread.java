package jutils;

public class BackgroundThread extends Thread {
    public BackgroundThread(String name) {
    }
}
