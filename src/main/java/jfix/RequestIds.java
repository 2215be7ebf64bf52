package jfix;

public class RequestIds {
}
