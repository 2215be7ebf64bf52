package ixnorel;

public class AccessTag {
}
