package ixnorel;

public class ValidationException extends Exception {
}
