package veldaren;

public class FontUtils {
}
