package jxmlable;

public class ListOfStrings {
}
