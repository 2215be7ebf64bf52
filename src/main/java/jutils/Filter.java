package jutils;

public class Filter {
}
