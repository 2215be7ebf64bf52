package ixnorel;

public class KeyHandler {
}
