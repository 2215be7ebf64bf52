package jcolumn;

public class RolloverOptionsHeaderLayoutType {
}
