package com.ib.nia.omed.model;

public class VolDataset {
}
