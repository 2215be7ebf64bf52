package jmarketrules;

public class Increment {
}
