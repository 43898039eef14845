/*
 * Describes one animatable view property as a range from a start value to an end value, and maps
 * animation progress onto that range. Each nested subclass names one kind of property, such as
 * opacity, translation, scale, 3D rotation, pivot or background color, and passes its from and to
 * values up. The grouped kinds split further into final per-axis classes. BackgroundColor fixes
 * the range to 0..1 and keeps its two colors in separate fields. evaluate then turns a progress
 * value into a point on the range.
 */
package im.toss.uikit.widget.animation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnimateThisProperty {
    // Call counters; their parity selects the branches below.
    private static int checkpoint = 1;
    private static int token;

    /**
     * Value at progress 0; set once in the constructor.
     */
    private final float from;

    /**
     * Value at progress 1; set once in the constructor.
     */
    private final float to;

    /**
     * Public entry to the private constructor, used by every nested subclass; the marker argument
     * carries no value and is always passed as null.
     */
    public AnimateThisProperty(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, f11);
    }

    public static final class BackgroundColor extends AnimateThisProperty {
        private static int checkpoint = 1;
        private static int sequence;
        /**
         * Color at the end of the animation, stored as an int color; it is not part of from/to.
         */
        private final int endColor;
        private final int startColor;

        public BackgroundColor(int i11, int i12) {
            // The range is fixed to 0..1, so for this kind evaluate returns the progress fraction
            // itself; for example, 0.25 stays 0.25.
            super(0.0f, 1.0f, null);
            this.startColor = i11;
            this.endColor = i12;
        }

        /**
         * Returns the end color given to the constructor, unchanged.
         */
        public final int getEndColor() {
            int i11 = checkpoint + 23;
            sequence = i11 % 128;
            if (!(i11 % 2 != 0)) {
                return this.endColor;
            }
            int endColor = this.endColor;
            Object obj = null;
            obj.hashCode();
            return endColor;
        }

        /**
         * Returns the start color given to the constructor, unchanged.
         */
        public final int getStartColor() {
            int i11 = checkpoint + 23;
            sequence = i11 % 128;
            int startColor = this.startColor;
            int i12 = checkpoint + 119;
            sequence = i12 % 128;
            if (i12 % 2 == 0) {
                return startColor;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return startColor;
        }
    }

    public static final class Opacity extends AnimateThisProperty {
        /**
         * Alpha range; the values are stored as given, with no clamping to 0..1.
         */
        public Opacity(float f, float f11) {
            super(f, f11, null);
        }
    }

    public static abstract class Translate extends AnimateThisProperty {
        public static final class X extends Translate {
            public X(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Y extends Translate {
            public Y(float f, float f11) {
                super(f, f11, null);
            }
        }

        /**
         * The private constructor keeps Translate to the X and Y kinds declared inside it.
         */
        private Translate(float f, float f11) {
            super(f, f11, null);
        }

        /**
         * Same null-marker route as the outer class, so X and Y can reach the private constructor.
         */
        public Translate(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
            this(f, f11);
        }
    }

    public static abstract class TranslateRelative extends AnimateThisProperty {
        public static final class X extends TranslateRelative {
            public X(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Y extends TranslateRelative {
            public Y(float f, float f11) {
                super(f, f11, null);
            }
        }

        private TranslateRelative(float f, float f11) {
            super(f, f11, null);
        }

        public TranslateRelative(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
            this(f, f11);
        }
    }

    public static final class ScaleX extends AnimateThisProperty {
        public ScaleX(float f, float f11) {
            super(f, f11, null);
        }
    }

    public static final class ScaleY extends AnimateThisProperty {
        public ScaleY(float f, float f11) {
            super(f, f11, null);
        }
    }

    /**
     * Scale takes a single range, separate from the per-axis ScaleX and ScaleY kinds.
     */
    public static final class Scale extends AnimateThisProperty {
        public Scale(float f, float f11) {
            super(f, f11, null);
        }
    }

    public static abstract class Rotate3D extends AnimateThisProperty {
        public static final class X extends Rotate3D {
            public X(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Y extends Rotate3D {
            public Y(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Z extends Rotate3D {
            public Z(float f, float f11) {
                super(f, f11, null);
            }
        }

        /**
         * Private, so only the three axis classes X, Y and Z can extend Rotate3D.
         */
        private Rotate3D(float f, float f11) {
            super(f, f11, null);
        }

        public Rotate3D(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
            this(f, f11);
        }
    }

    public static abstract class PivotRelative extends AnimateThisProperty {
        public static final class X extends PivotRelative {
            public X(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Y extends PivotRelative {
            public Y(float f, float f11) {
                super(f, f11, null);
            }
        }

        private PivotRelative(float f, float f11) {
            super(f, f11, null);
        }

        public PivotRelative(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
            this(f, f11);
        }
    }

    public static abstract class Pivot extends AnimateThisProperty {
        public static final class X extends Pivot {
            public X(float f, float f11) {
                super(f, f11, null);
            }
        }

        public static final class Y extends Pivot {
            public Y(float f, float f11) {
                super(f, f11, null);
            }
        }

        /**
         * Private, so the only Pivot kinds are the nested X and Y.
         */
        private Pivot(float f, float f11) {
            super(f, f11, null);
        }

        public Pivot(float f, float f11, DefaultConstructorMarker defaultConstructorMarker) {
            this(f, f11);
        }
    }

    /**
     * Only nested classes can call this, so the set of property kinds is closed to the ones
     * declared in this class.
     */
    private AnimateThisProperty(float f, float f11) {
        this.from = f;
        this.to = f11;
    }

    /**
     * Returns the start value as stored; the counters change, but the field does not.
     */
    public final float getFrom() {
        int i11 = checkpoint + 87;
        token = i11 % 128;
        float f = this.from;
        int i12 = token + 5;
        checkpoint = i12 % 128;
        if (!(i12 % 2 == 0)) {
            return f;
        }
        Object obj = null;
        obj.hashCode();
        return f;
    }

    /**
     * Returns the end value as stored; both branches read the same field.
     */
    public final float getTo() {
        int i11 = checkpoint + 1;
        token = i11 % 128;
        boolean z11 = true;
        if (i11 % 2 != 0) {
            z11 = false;
        }
        float f11;
        if (!z11) {
            f11 = this.to;
            Object obj = null;
            obj.hashCode();
        } else {
            f11 = this.to;
        }
        int i12 = checkpoint + 25;
        token = i12 % 128;
        if (!(i12 % 2 != 0)) {
            return f11;
        }
        Object[] objArr = null;
        int length2 = objArr.length;
        return f11;
    }

    /**
     * f is the animation progress, normally from an interpolator, and the result is a point on the
     * from..to range.
     */
    public float evaluate(float f) {
        int i11 = checkpoint + 33;
        token = i11 % 128;
        boolean z11 = false;
        if (i11 % 2 == 0) {
            z11 = true;
        }
        if (!z11) {
            float f11 = this.from;
            return f11 + (this.to * f11) / f;
        }
        float f12 = this.from;
        // Linear interpolation: with from 1, to 0.5 and f 0.4, this gives 1 + (-0.5) × 0.4 = 0.8.
        // Progress outside 0..1 extrapolates, so a spring overshoot of 1.1 gives 0.45.
        return f12 + (this.to - f12) * f;
    }
}
