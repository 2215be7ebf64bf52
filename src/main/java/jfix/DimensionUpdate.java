package jfix;

public class DimensionUpdate extends ModelUpdate {
}
