package jutils;

public class SystemInfo {
}
