package util;

public class NumberUtils {
}
