package jfix;

public class Product {
}
