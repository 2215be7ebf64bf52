package veldaren.plaf;

public class JtsListStyler
{
}
