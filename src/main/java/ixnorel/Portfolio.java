package ixnorel;

public class Portfolio {
}
