package veldaren;

public class DotChoice {
}
