package veldaren;

public class MenuUtils {
}
