/*
 * Range test: true when arg matches argMin through the inherited isEqual, or compares strictly
 * above argMin and strictly below argMax.
 */
package com.moengage.filter;

import com.moengage.value.Valued;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class CompoundFilter<T extends Comparable<T> & Valued<Double>> extends Filter {

    public boolean between(T arg, T argMin, T argMax) {
        return (isEqual((T) arg, (T) argMin)
                || (arg.compareTo(argMin) > 0) &&
                (arg.compareTo(argMax) < 0));
    }

}
