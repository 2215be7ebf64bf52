package jutils;

public class FaceValueField {
}
