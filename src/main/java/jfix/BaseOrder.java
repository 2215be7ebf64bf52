package jfix;

public class BaseOrder {
}
