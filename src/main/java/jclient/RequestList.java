package jclient;

public class RequestList {
}
