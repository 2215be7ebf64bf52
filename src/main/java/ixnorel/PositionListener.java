package ixnorel;

public class PositionListener {
}
