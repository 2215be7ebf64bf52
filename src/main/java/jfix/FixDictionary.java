package jfix;

public class FixDictionary {
}
