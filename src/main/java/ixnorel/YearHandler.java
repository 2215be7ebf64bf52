package ixnorel;

public class YearHandler {
}
