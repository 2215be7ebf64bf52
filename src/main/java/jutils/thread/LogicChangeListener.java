package jutils.thread;

public class LogicChangeListener {
}
