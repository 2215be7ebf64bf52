package jutils;

public class TooltipEvent {
}
