package veldaren;

public class IntField {
}
