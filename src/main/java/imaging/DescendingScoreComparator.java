/*
 * Orders Scored items from highest to lowest score by comparing the second argument's score
 * against the first's. For example, scores 3 and 7 sort as 7 first.
 */
package imaging;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import util.Scored;

public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Scored) second).score(), ((Scored) first).score());
    }
}
