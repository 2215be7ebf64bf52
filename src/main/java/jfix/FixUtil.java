package jfix;

public class FixUtil {
}
