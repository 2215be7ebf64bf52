package veldaren;

public class InputDialogs {
}
