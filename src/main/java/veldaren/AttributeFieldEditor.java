package veldaren;

public class AttributeFieldEditor {
}
