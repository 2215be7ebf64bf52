package jutils;

public class EventDispatcher {
}
