package jutils.opt;

public class FieldRegistry {
}
