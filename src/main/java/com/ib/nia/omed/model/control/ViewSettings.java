package com.ib.nia.omed.model.control;

public class ViewSettings {
}
