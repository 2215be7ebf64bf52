package ixnorel;

public class ErrorCode {
}
