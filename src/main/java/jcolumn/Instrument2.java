package jcolumn;

public class Instrument2 {
}
