package jclient;

public class RequestTarget {

}
