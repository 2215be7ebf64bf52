package jfa.groups;

public class Group {
}
