package jutils;

public class RequestManager {
    public static final RequestManager INSTANCE = new RequestManager();
}
