package jfix;

public class FixUtils {
}
