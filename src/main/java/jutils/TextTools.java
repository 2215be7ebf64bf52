package jutils;

public class TextTools {
}
