package jutils.opt;

public class FieldInfo {
}
