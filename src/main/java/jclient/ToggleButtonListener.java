package jclient;

public class ToggleButtonListener {
}
