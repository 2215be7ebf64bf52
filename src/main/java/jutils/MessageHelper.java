package jutils;

public class MessageHelper {
}
