package jclient.popup;

public class WhatIfMenu {
}
