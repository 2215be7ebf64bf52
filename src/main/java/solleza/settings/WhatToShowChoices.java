package solleza.settings;

public class WhatToShowChoices
{
}
