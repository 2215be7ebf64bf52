package jutils;

public class Scheduler {
}
