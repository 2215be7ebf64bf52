package jfix;

public class CharUtils {
}
