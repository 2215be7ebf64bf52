package jclient;

public class NumberFormats {
}
