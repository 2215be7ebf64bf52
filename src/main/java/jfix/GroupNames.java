package jfix;

public class GroupNames {
}
