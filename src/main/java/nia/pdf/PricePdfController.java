package nia.pdf;

/**
 * The price PDF tool's controller: the price calls and hierarchy subscriptions of the model
 * navigator's service.
 */
public class PricePdfController extends ModelPdfControl
{
}
