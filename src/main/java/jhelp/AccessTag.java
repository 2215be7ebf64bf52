package jhelp;

public class AccessTag {
}
