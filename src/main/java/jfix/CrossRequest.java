package jfix;

public class CrossRequest {
}
