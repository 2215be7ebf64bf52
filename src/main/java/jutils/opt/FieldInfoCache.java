package jutils.opt;

public class FieldInfoCache {
}
