package com.ib.jolt.util;

public class JarLoader {
}
