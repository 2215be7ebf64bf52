package jutils;

public class CaretFactory {
}
