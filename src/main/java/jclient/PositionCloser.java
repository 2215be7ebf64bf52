package jclient;

public class PositionCloser {
}
