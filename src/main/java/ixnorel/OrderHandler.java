package ixnorel;

public class OrderHandler {
}
