package jccp;

public class BitInputStream {
}
