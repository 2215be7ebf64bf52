package ixnorel;

public class TagFormatter {
}
