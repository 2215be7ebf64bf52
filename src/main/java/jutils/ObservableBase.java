package jutils;

public class ObservableBase {
}
