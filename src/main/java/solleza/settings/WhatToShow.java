package solleza.settings;

public class WhatToShow
{
}
