package jutils;

public class PopupManager {
}
