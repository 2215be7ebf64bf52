package nia.pdf;

public class PricePdfController
{
}
