package jutils;

public class ListenerList {
}
