package jutils;

public class KeyValue extends FaceValueField {
}
