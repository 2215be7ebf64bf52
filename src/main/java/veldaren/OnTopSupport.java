package veldaren;

public class OnTopSupport {
}
