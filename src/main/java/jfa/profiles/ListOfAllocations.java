package jfa.profiles;

public class ListOfAllocations {
}
