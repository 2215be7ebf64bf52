package veldaren;

public class ChangeAdapter {
}
