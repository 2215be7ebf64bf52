package jmarketrules;

public class NumberUtils {
}
