package ixnorel;

public class ProcessingException extends Exception {
}
