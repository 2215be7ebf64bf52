package jutils;

public class GraphRequest {
}
