package jclient;

public class RequestService {
}
