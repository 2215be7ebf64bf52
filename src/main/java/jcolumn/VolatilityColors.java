package jcolumn;

public class VolatilityColors {
}
