/*
 * Orders two SortEntry objects by their key fields with Kotlin's compareValues, which puts a null
 * key before any non-null one.
 */
package app.sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public int compare(Object entry1, Object entry2) {
        // Both arguments must be SortEntry instances, because any other type makes the cast throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((SortEntry) entry1).key, ((SortEntry) entry2).key);
    }
}
