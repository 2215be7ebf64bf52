package com.ib.nia.model.task;

public enum ServiceTaskName {
}
