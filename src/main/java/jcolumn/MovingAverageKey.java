package jcolumn;

public class MovingAverageKey {
}
