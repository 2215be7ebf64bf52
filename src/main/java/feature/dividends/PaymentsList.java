package feature.dividends;

public class PaymentsList
{
}
