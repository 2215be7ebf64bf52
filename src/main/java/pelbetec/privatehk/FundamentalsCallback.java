package pelbetec.privatehk;

public class FundamentalsCallback
{
}
