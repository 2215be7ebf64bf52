package com.ib.nia.omed.util;

public class Icons {
}
