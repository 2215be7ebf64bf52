package com.ib.nia.omed.view.volcurve;

public class UnitComparator {
}
