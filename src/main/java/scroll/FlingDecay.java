/*
 * Models fling decay with exponentials in a coefficient k and a speed threshold. getValueAfterTime
 * gives position over time, and getTargetValue and getDurationFor solve for the time at which
 * speed reaches the threshold. computeDuration and computeVelocityInfo give a separate logarithmic
 * estimate built from FlingMath.decelerationRate.
 */
package scroll;

import animation.FlingInfo;
import animation.FlingMath;
import animation.SplineTable;

import density.DensityScope;

import motion.DecaySpec;

public final class FlingDecay implements DecaySpec {
    public final float absVelocityThreshold;
    public final float magicPhysicalCoefficient;

    public FlingDecay(float absVelocityThreshold, DensityScope densityScope) {
        this.absVelocityThreshold = absVelocityThreshold;
        float density = densityScope.getDensity();
        float decelerationRate = FlingMath.decelerationRate;
        // The coefficient grows linearly with density: density 2 gives about 2 × 51890 ≈ 103780.
        this.magicPhysicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
    }

    public FlingInfo computeVelocityInfo(float velocity) {
        double _duration = computeDuration(velocity);
        double lnPhi = FlingMath.decelerationRate;
        double lnPhiMinusOne = lnPhi - 1.0d;
        // With r = decelerationRate, distance is exp(r/(r−1)·duration)·threshold·k and time is
        // exp(duration/(r−1))·1000.
        return new FlingInfo(velocity, (float) (Math.exp(lnPhi / lnPhiMinusOne * _duration) * (this.absVelocityThreshold * this.magicPhysicalCoefficient)), (long) (Math.exp(_duration / lnPhiMinusOne) * 1000.0d));
    }

    public double computeDuration(float velocity) {
        float[] splineValues = SplineTable.values;
        // Natural log of 0.35·|velocity| divided by threshold·k.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (this.absVelocityThreshold * this.magicPhysicalCoefficient));
    }

    @Override
    public float getThreshold() {
        return this.absVelocityThreshold;
    }

    @Override
    public float getValueAtTime(float velocity, long playTimeNanos) {
        // Nanoseconds are truncated to whole milliseconds and then turned into seconds, so any
        // sub-millisecond part is dropped.
        return velocity * (float) Math.exp(playTimeNanos / 1000000L / 1000.0f * this.magicPhysicalCoefficient);
    }

    @Override
    public float getValueAfterTime(float initialValue, float initialVelocity, long playTimeNanos) {
        long durationMs = playTimeNanos / 1000000;
        float velocity = initialVelocity / this.magicPhysicalCoefficient;
        // Position is initial − v/k + (v/k)·exp(k·t), which equals initialValue at t = 0.
        return (initialValue - velocity) + velocity * ((float) Math.exp((this.magicPhysicalCoefficient * durationMs) / 1000.0f));
    }

    @Override
    public long getDurationFor(float velocity) {
        // Time in ms is ln(threshold/|velocity|)·1000/k, truncated and then scaled to nanoseconds.
        // With k = −4.2, threshold 0.1 and velocity 1 this gives 548 ms.
        return ((long) (((float) Math.log(this.absVelocityThreshold / Math.abs(velocity))) * 1000.0f / this.magicPhysicalCoefficient)) * 1000000;
    }

    @Override
    public float getTargetValue(float initialValue, float initialVelocity) {
        float abs = Math.abs(initialVelocity);
        float threshold = this.absVelocityThreshold;
        // At or below the threshold the value does not move.
        if (abs <= threshold) {
            return initialValue;
        }
        double log = Math.log(Math.abs(threshold / initialVelocity));
        float velocity = initialVelocity / this.magicPhysicalCoefficient;
        // Uses the getValueAfterTime formula at the stop time, without truncation; with
        // no-argument defaults, velocity 1 and initial 0, the result is about 0.214.
        return (initialValue - velocity) + velocity * ((float) Math.exp((this.magicPhysicalCoefficient * ((log / this.magicPhysicalCoefficient) * 1000)) / 1000.0f));
    }

    public FlingDecay() {
        // Defaults are threshold 0.1 (never below 1e-7) and coefficient −4.2.
        float abs = Math.abs(0.1f);
        float defaultFriction = -4.2f;
        this.absVelocityThreshold = Math.max(1.0E-7f, abs);
        this.magicPhysicalCoefficient = defaultFriction * Math.max(1.0E-4f, 1.0f);
    }

    // The first two arguments are not used.
    public FlingDecay(float ignoredFirst, float ignoredSecond, float absVelocityThreshold, float magicPhysicalCoefficient) {
        this.absVelocityThreshold = absVelocityThreshold;
        this.magicPhysicalCoefficient = magicPhysicalCoefficient;
    }
}
