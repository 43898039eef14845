/*
 * Wraps an object as text for ordering. Its toString, lowercased unless caseSensitive is set, is
 * what getValue returns and compareTo uses; a null value yields null.
 */
package com.moengage.value;

public class StringValue implements Comparable, Valued {

    private Object value;
    private boolean caseSensitive;

    public StringValue(Object value, boolean caseSensitive) {

        this.value = value;
        this.caseSensitive = caseSensitive;
    }

    @Override
    public int compareTo(Object o) {
        StringValue value = (StringValue) o;
        return this.getComparableValue().compareTo(value.getComparableValue());
    }

    @Override
    public String getComparableValue() {
        String v = this.value == null ? null : this.value.toString();
        // With caseSensitive false, "ABC" and "abc" both become "abc" and compare as 0; with true
        // they compare as different.
        return this.value == null ? null : caseSensitive ? v : v.toLowerCase();
    }

    @Override
    public Object getValue() {
        return this.getComparableValue();
    }
}
