package jfix;

public class Namespaces {
}
