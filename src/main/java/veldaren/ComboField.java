package veldaren;

public class ComboField {
}
