package ixnorel;

public class ProcessException extends Exception {
}
