package jclient;

public class RequestList2 {
}
