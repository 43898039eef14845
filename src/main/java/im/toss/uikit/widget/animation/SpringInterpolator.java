/*
 * Lets a standard Android animation follow a spring curve by passing each time fraction through a
 * TDSSpring. The constructors turn their float arguments into the spring's parameters. The
 * duration is stored in the spring itself, and getDuration reads it back from there.
 */
package im.toss.uikit.widget.animation;

import android.view.animation.Interpolator;

public final class SpringInterpolator implements Interpolator {
    // Call counters; their parity selects the branches below.
    private static int checkpoint = 1;
    private static int sequence;
    /**
     * The spring that produces every interpolated value; it is created once, and setDuration
     * changes it in place.
     */
    private final TDSSpring spring;

    /**
     * The two-argument form fixes the first spring parameter at 0.1 and forwards the other two.
     */
    public SpringInterpolator(float f, float f11) {
        this(0.1f, f, f11);
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float f) {
        int i11 = sequence + 97;
        checkpoint = i11 % 128;
        // The spring works in double, and its result is narrowed to float as the Interpolator
        // interface requires.
        float solver = (float) this.spring.solver(f);
        int i12 = sequence + 5;
        checkpoint = i12 % 128;
        if (!(i12 % 2 == 0)) {
            return solver;
        }
        int i13 = 38 / 0;
        return solver;
    }

    public final void setDuration(long j11) {
        int i11 = checkpoint + 15;
        sequence = i11 % 128;
        // The duration is not kept in this class; it goes to the spring, where getDuration reads
        // it from.
        this.spring.setDuration(j11);
        int i12 = sequence + 61;
        checkpoint = i12 % 128;
    }

    public final long getDuration() {
        int i11 = checkpoint + 69;
        sequence = i11 % 128;
        if ((i11 % 2 != 0 ? 21 : '/') != 21) {
            return this.spring.getDuration();
        }
        long duration = this.spring.getDuration();
        int i12 = 66 / 0;
        return duration;
    }

    public SpringInterpolator(float f, float f11, float f12) {
        // The second and third arguments are divided by 10 before they reach TDSSpring, so 5
        // becomes 0.5; the last parameter is always 1.0.
        this.spring = new TDSSpring((double) f, ((double) f11) / 10.0d, ((double) f12) / 10.0d, 1.0d);
    }
}
