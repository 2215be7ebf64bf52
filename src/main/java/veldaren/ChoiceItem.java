package veldaren;

public class ChoiceItem {
}
