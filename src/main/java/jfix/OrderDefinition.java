package jfix;

public class OrderDefinition {
}
