package jcolumn;

public class WriteOptionsHeaderLayoutType {
}
