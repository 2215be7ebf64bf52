package jutils.opt;

public class FieldScanner {
}
