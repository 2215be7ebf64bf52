package jbasket;

/** The contracts a basket contract holds, and how much of it each takes (its allocator). */
public class Basket {
    private final BasketAllocator allocator = new BasketAllocator();

    public BasketAllocator getAllocator() {
        return allocator;
    }
}
