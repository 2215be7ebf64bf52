package jutils;

public class RepeatingTask {
}
