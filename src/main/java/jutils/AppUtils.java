package jutils;

public class AppUtils {
}
