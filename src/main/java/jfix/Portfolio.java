package jfix;

public class Portfolio {
}
