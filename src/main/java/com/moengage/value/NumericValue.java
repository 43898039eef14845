/*
 * Wraps any object as a number by parsing its toString with Double.parseDouble. A null or
 * unparsable value yields null, and compareTo orders two wrappers by their parsed doubles.
 */
package com.moengage.value;

public class NumericValue implements Comparable, Valued {

    Object value;

    public NumericValue(Object value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object o) {
        NumericValue value = (NumericValue) o;
        // For "10" against "9.5", 10.0 compares above 9.5, so the result is positive.
        return this.getComparableValue().compareTo(value.getValue());
    }

    @Override
    public Double getComparableValue() {
        Double v = null;

        if (this.value == null) return null;

        try {
            v = Double.parseDouble(this.value.toString());
        } catch (NumberFormatException e) {

            return null;
        }

        return v;
    }

    @Override
    public Double getValue() {
        return getComparableValue();
    }

}
