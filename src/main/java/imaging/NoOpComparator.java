/*
 * Treats every pair of Candidate items as equal, so a stable sort keeps their original order. Both
 * arguments are cast and dereferenced first, so a null or non-Candidate argument throws.
 */
package imaging;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import util.Candidate;

public final class NoOpComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ((Candidate) second).getClass();
        Integer zero = 0;
        ((Candidate) first).getClass();
        return ComparisonsKt.compareValues(zero, zero);
    }
}
