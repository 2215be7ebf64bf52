package jutils;

public class OptionDialogs {
}
