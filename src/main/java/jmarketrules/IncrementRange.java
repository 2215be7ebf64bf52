package jmarketrules;

public class IncrementRange {
}
