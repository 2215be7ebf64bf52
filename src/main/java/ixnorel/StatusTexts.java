package ixnorel;

public class StatusTexts {
}
