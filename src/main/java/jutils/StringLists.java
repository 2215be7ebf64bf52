package jutils;

public class StringLists {
}
