package jutils.opt;

public class Memo {
}
