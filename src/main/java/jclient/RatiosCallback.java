package jclient;

public class RatiosCallback {
}
