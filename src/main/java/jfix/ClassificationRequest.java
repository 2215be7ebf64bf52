package jfix;

public class ClassificationRequest {
}
