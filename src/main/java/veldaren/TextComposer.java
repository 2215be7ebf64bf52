package veldaren;

public class TextComposer {
}
