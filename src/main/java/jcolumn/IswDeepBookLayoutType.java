package jcolumn;

public class IswDeepBookLayoutType {
}
