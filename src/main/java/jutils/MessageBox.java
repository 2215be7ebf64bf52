package jutils;

public class MessageBox {
}
