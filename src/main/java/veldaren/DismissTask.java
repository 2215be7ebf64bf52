package veldaren;

public class DismissTask {
}
