/*
 * Character constants for the digits zero through three.
 */
package jfix;

public class Digit
{
  public static final char ZERO = '0';
  public static final char ONE = '1';
  public static final char TWO = '2';
  public static final char THREE = '3';
}
