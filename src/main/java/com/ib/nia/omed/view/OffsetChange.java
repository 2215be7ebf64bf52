package com.ib.nia.omed.view;

public class OffsetChange
{
}
