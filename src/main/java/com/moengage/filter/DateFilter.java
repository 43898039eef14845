/*
 * Date-range checks built on CompoundFilter.between. The bound for "now" is a DateValue wrapping
 * the local time, formatted as yyyy-MM-dd'T'HH:mm:ss. inTheLast checks arg from argMax up to now,
 * inTheNext from now up to argMax, and on checks argMin from argMax up to one day past it.
 */
package com.moengage.filter;

import com.moengage.value.DateValue;
import com.moengage.value.Valued;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class DateFilter<T extends Comparable<T> & Valued<Double>> extends CompoundFilter {



    private Object formatDate(Date date){


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        return format.format(date);

    }

    public boolean inTheLast(T arg, T argMax){
        Date date = new Date();
        Object now = formatDate(date);
        return between(arg, argMax, (T) new DateValue(now, "absolute", "inTheLast"));
    }

    public boolean inTheNext(T arg, T argMax) {
        Date date = new Date();
        Object now = formatDate(date);
        return between(arg, (T) new DateValue(now, "absolute", "inTheNext"), argMax);
    }

    public boolean on(T argMin, T argMax) {
        // argMax's value must be a Double of epoch milliseconds; adding 86,400,000 moves it one
        // day later, so 0 becomes 86,400,000.
        double offset = (Double) argMax.getValue() + (24 * 60 * 60 * 1000);
        Date date = new Date((long) offset);
        Object now = formatDate(date);

        return between(argMin, argMax, (T) new DateValue(now, "absolute", "on"));
    }

}
