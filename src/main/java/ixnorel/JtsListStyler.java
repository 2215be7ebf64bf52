package ixnorel;

public class JtsListStyler {
}
