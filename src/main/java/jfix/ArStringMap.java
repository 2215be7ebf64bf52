package jfix;

public class ArStringMap {
}
