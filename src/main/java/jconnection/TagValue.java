package jconnection;

public class TagValue {
}
