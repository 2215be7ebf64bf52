package veldaren;

public class ChoiceSlot {
}
