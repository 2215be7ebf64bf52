package jutils;

public class IndexSelector {
}
