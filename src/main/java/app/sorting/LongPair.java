/*
 * Immutable pair of long bounds, start and end, set once at construction.
 */
package app.sorting;

public final class LongPair {
    public final long start;
    public final long end;

    // mask is not read
    public LongPair(long start, long end, int mask) {
        this.start = start;
        this.end = end;
    }
}
