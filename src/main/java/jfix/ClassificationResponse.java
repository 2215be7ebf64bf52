package jfix;

public class ClassificationResponse {
}
