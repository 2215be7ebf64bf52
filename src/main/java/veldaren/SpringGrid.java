package veldaren;

public class SpringGrid {
}
