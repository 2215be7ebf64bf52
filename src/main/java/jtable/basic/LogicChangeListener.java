package jtable.basic;

public class LogicChangeListener {
}
