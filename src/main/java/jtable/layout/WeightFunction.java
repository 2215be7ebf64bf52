package jtable.layout;

public interface WeightFunction {
}
