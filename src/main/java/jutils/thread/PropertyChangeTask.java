package jutils.thread;

public class PropertyChangeTask {
}
