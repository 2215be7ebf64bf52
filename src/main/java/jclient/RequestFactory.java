package jclient;

public class RequestFactory {
}
