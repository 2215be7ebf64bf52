package jutils;

public class Dialogs {
}
