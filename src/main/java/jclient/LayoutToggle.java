package jclient;

public class LayoutToggle {
}
