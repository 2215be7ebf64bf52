package jutils;

public class ActionCheckBox {
}
