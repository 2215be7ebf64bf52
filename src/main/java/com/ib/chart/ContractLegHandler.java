package com.ib.chart;

public class ContractLegHandler {
}
