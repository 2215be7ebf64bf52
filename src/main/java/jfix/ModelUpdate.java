package jfix;

public class ModelUpdate {
}
