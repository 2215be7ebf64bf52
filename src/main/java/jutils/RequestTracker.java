package jutils;

public class RequestTracker {
}
