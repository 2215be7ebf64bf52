package ixnorel;

public class TextResources {
}
