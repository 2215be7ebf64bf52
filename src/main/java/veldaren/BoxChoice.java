package veldaren;

public class BoxChoice {
}
