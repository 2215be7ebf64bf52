package jutils;

public class NameValidator {
}
