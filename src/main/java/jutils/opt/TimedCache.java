package jutils.opt;

public class TimedCache {
}
