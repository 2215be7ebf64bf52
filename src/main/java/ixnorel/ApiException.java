package ixnorel;

public class ApiException extends Exception {
}
