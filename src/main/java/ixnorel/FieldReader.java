package ixnorel;

public class FieldReader {
}
