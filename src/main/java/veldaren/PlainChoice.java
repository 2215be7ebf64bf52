package veldaren;

public class PlainChoice {
}
