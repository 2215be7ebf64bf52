package jutils;

public class RequestManager {
}
