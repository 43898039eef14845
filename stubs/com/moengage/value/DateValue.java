package com.moengage.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * A date used by filters: a number of epoch milliseconds, or a "yyyy-MM-dd'T'HH:mm:ss" text in the
 * default time zone (the form DateFilter writes). The value's type ("absolute") and the filter
 * that made it are not needed to read it.
 */
public class DateValue implements Comparable<DateValue>, Valued<Double> {

    private final Object value;

    public DateValue(Object value, String type, String filterType) {
        this.value = value;
    }

    @Override
    public int compareTo(DateValue o) {
        return this.getComparableValue().compareTo(o.getValue());
    }

    /**
     * Epoch milliseconds, or null for a null value or a text that does not parse.
     */
    @Override
    public Double getComparableValue() {
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(value.toString()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public Double getValue() {
        return getComparableValue();
    }
}
