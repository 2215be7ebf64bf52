package jutils.opt;

public class FieldAccessor {
}
