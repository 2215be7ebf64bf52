package jutils;

public class DataSource {
}
