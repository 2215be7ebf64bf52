package jutils;

public class Tools {
}
