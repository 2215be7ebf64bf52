package veldaren;

public class RadioChoiceAlt {
}
