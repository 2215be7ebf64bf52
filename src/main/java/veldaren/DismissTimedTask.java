package veldaren;

public class DismissTimedTask {
}
