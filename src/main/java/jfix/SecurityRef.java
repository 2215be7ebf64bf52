package jfix;

public class SecurityRef {
}
