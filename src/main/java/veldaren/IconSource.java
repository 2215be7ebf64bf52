package veldaren;

public class IconSource {
}
