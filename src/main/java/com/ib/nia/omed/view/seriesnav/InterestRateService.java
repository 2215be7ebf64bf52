package com.ib.nia.omed.view.seriesnav;

public class InterestRateService
{
}
