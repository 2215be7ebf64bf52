package ixnorel;

public class ProtocolException extends Exception {
}
