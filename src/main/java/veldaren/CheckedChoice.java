package veldaren;

public class CheckedChoice {
}
