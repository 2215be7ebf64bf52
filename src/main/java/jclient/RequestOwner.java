package jclient;

public class RequestOwner {
}
