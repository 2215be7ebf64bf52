package ixnorel;

public class Easing {
}
