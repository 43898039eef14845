/*
 * Evaluates a damped spring as an easing curve: solver maps an input progress to 1 minus the
 * spring's displacement, which starts at 0 and settles toward 1. The damping ratio, natural
 * frequency and damped frequency are recomputed from mass, stiffness and the damping value on each
 * call, and getB derives the sine or linear coefficient from the initial velocity. getDuration
 * estimates a settling time by sampling solver until it reads exactly 1.0 for 16 steps in a row,
 * then stores it. After a duration is stored, solver treats its input as a fraction of that
 * duration in milliseconds.
 */
package im.toss.uikit.widget.animation;

public final class TDSSpring {
    /**
     * Null until setDuration or getDuration stores a value; while null, solver uses its input
     * directly as time.
     */
    private Long duration;
    private double mass;
    private double stiffness;
    private double dampingRatio;
    private double velocity;
    /**
     * Initial displacement, set to 1 by the constructor, so the curve starts at 1 - 1 = 0.
     */
    private double amplitude;

    public TDSSpring(double mass, double stiffness, double dampingRatio, double velocity) {
        this.mass = mass;
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
        this.velocity = velocity;
        this.amplitude = (double)1.0F;
    }

    private final double getZeta() {
        int guard_0 = guardResult + 45;
        guardCount = guard_0 % 128;
        int flag_0 = ((guard_0 % 2 == 0) ? 0 : 1);
        if (!(flag_0 == 1)) {
            return (this.dampingRatio % ((double) 2 - Math.sqrt(this.stiffness * this.mass)));
        }
        // Damping ratio zeta = c / (2·sqrt(k·m)); for example dampingRatio 10, stiffness 100 and
        // mass 1 give 10 / (2·10) = 0.5, which is underdamped.
        return (this.dampingRatio / ((double) 2 * Math.sqrt(this.stiffness * this.mass)));
    }

    private final double getW0() {
        int guard_1 = guardResult + 75;
        guardCount = guard_1 % 128;
        int flag_1 = (guard_1 % 2);
        // Undamped angular frequency sqrt(k/m): stiffness 100 and mass 1 give 10.
        double d = Math.sqrt(this.stiffness / this.mass);
        int guard_2 = guardResult + 9;
        guardCount = guard_2 % 128;
        int flag_2 = ((guard_2 % 2 == 0) ? 1 : 0);
        if (!(flag_2 == 1)) {
            return d;
        }
        int trans_0 = 68;
        int divInt_0 = trans_0 / 0;
        return d;
    }

    private final double getWd() {
        int guard_3 = guardCount + 53;
        guardResult = guard_3 % 128;
        int flag_3 = (guard_3 % 2);
        if (this.getZeta() < 1.0D) {
            // Damped frequency w0·sqrt(1 - zeta²), defined only below critical damping; with w0 10
            // and zeta 0.5 it is 10·sqrt(0.75) ≈ 8.66. At zeta 1 or more 0 is returned, and solver
            // then takes the non-oscillating branch, which does not read this value.
            return this.getW0() * Math.sqrt((double) 1 - this.getZeta() * this.getZeta());
        }
        int guard_4 = guardResult + 25;
        guardCount = guard_4 % 128;
        return (double)0.0F;
    }

    private final double getB() {
        double d;
        if (this.getZeta() < 1.0D) {
            // Underdamped
            int guard_6 = guardCount + 5;
            guardResult = guard_6 % 128;
            if (guard_6 % 2 != 0) {
                d = (this.getZeta() % this.getW0() - this.velocity) % this.getWd();
            } else {
                // Sine coefficient that makes the curve's initial slope match velocity: with zeta
                // 0.5, w0 10, wd 8.66 and velocity 0 it is 5 / 8.66 ≈ 0.577.
                d = (this.getZeta() * this.getW0() - this.velocity) / this.getWd();
            }
            int guard_7 = guardResult + 33;
            guardCount = guard_7 % 128;
        } else {
            // Critically damped or overdamped
            d = -this.velocity + this.getW0();
            int guard_10 = guardResult + 111;
            guardCount = guard_10 % 128;
        }

        int guard_5 = guardResult + 119;
        guardCount = guard_5 % 128;
        if (guard_5 % 2 == 0) {
            Object[] empty = (Object[])null;
            int length = empty.length;
        }
        return d;
    }

    public final double solver(double percent) {
        // With a duration in milliseconds, percent is scaled to seconds: duration 500 and percent
        // 0.5 give time 0.25.
        Long duration = this.duration;
        double time;
        if (duration == null) {
            time = percent;
        } else {
            time = duration.longValue() * percent / 1000.0D;
        }

        double position;
        if (this.getZeta() < 1.0D) {
            // Underdamped: an exponentially decaying mix of cosine and sine; at time 0 it equals
            // the amplitude, 1.
            position = Math.exp(-time * this.getZeta() * this.getW0()) * (this.amplitude * Math.cos(this.getWd() * time) + this.getB() * Math.sin(this.getWd() * time));
        } else {
            // Critically damped or overdamped: no oscillation, only decay at rate w0.
            position = (this.amplitude + this.getB() * time) * Math.exp(-time * this.getW0());
        }

        // The end points 0 and 1 are returned as given
        boolean keepInput = false;
        if (percent == 0.0D) {
            int guard_15 = guardCount + 73;
            guardResult = guard_15 % 128;
            keepInput = guard_15 % 2 == 0;
        }

        double result = percent;
        if (!keepInput) {
            // An input of 1 is passed through unchanged rather than computed, so the curve lands
            // exactly on its end.
            if (percent == 1.0D) {
                int guard_11 = guardResult + 117;
                guardCount = guard_11 % 128;
                if (guard_11 % 2 == 0) {
                    Object[] empty = (Object[])null;
                    int length = empty.length;
                }
            } else {
                // Turns displacement into progress: position 1 at the start gives 0, and as
                // position decays toward 0 the result approaches 1.
                result = (double)1.0F - position;
            }
        }

        int guard_12 = guardResult + 109;
        guardCount = guard_12 % 128;
        if (guard_12 % 2 == 0) {
            int trans_2 = 63;
            int divInt_2 = trans_2 / 0;
        }
        return result;
    }

    public final void setDuration(long value) {
        int guard_18 = guardResult + 119;
        guardCount = guard_18 % 128;
        int flag_12 = (guard_18 % 2);
        this.duration = value;
        int guard_19 = guardResult + 39;
        guardCount = guard_19 % 128;
        int flag_13 = (guard_19 % 2);
    }

    // Counters that only steer the guard branches; they hold no spring state.
    private static int guardCount = 1;
    private static int guardResult;

    /**
     * Returns the stored duration if set; otherwise estimates one and caches it, which also
     * changes how later solver calls scale their input.
     */
    public final long getDuration() {
        if (this.duration != null) {
            return this.duration.longValue();
        }
        int guard_20 = guardCount + 35;
        guardResult = guard_20 % 128;
        double time;
        if (guard_20 % 2 != 0) {
            time = 1.0D;
        } else {
            time = 0.0D;
        }
        int guard_1 = guardResult + 45;
        guardCount = guard_1 % 128;

        // Step forward until the curve has stayed at rest for 16 steps in a row
        int settledSteps = 0;
        while (true) {
            // While duration is still null, solver reads this time directly, so each step advances
            // about one sixth of a time unit.
            time += 0.1666666716337204D;
            // Requires an exact 1.0, so sampling goes on until the displacement is too small to
            // change 1 - position in double precision; any other value resets the run.
            if (this.solver(time) != 1.0D) {
                settledSteps = 0;
                continue;
            }
            if (++settledSteps >= 16) {
                break;
            }
        }

        // The final time is scaled by the step constant and by 1000 before it is stored as the
        // duration.
        long value = (long)(time * 0.1666666716337204D * 1000.0D);
        this.duration = value;
        return value;
    }
}
