package ixnorel;

public class PositionHandler {
}
