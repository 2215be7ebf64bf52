package veldaren;

public class ActionButton {
}
