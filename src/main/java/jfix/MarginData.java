package jfix;

public class MarginData {
}
