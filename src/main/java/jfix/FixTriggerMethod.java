package jfix;

public class FixTriggerMethod {
}
