package ixnorel;

public class ErrorMessages {
}
