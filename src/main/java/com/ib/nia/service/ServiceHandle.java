package com.ib.nia.service;

public class ServiceHandle {
}
