package jfa;

public class RandomAccessMap {
}
