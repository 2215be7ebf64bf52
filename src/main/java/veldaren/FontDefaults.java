package veldaren;

public class FontDefaults {
}
