package pelbetec;

class PrivateHotkeys$41 {
}
