package jcolumn;

public class VolatilityLayoutType {
}
