package ixnorel;

public class LogicChangeListener {
}
