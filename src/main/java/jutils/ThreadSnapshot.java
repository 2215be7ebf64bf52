/*
 * Starts a ThreadSampler, waits SAMPLE_DELAY_MS through StringUtils.sleep, takes one sample and
 * returns the sampler's text, blocking the caller meanwhile.
 */
package jutils;

public class ThreadSnapshot {

    private static final long SAMPLE_DELAY_MS = 5000L;

    public static String capture() {
        final ThreadSampler sampler = new ThreadSampler(true);

        sampler.start();
        StringUtils.sleep(SAMPLE_DELAY_MS);
        sampler.sample();
        return sampler.toString();
    }
}
