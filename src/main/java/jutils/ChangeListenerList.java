package jutils;

public class ChangeListenerList {
}
