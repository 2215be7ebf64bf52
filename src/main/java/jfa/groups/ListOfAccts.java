package jfa.groups;

public class ListOfAccts {
}
