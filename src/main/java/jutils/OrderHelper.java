package jutils;

public class OrderHelper {
}
