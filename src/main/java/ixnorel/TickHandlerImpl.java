package ixnorel;

public class TickHandlerImpl {
}
