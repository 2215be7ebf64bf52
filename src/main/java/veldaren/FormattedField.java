package veldaren;

public class FormattedField {
}
