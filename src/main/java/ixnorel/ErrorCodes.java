package ixnorel;

public class ErrorCodes {
}
