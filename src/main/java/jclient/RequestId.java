package jclient;

public class RequestId {
}
