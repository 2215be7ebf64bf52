package com.ib.nia.control;

public class DistributionBus {
}
