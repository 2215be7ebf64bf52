package jfix;

public class SymbolValidator {
}
