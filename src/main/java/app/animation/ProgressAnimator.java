/*
 * Stores the latest animation fraction; update writes it exactly as given, with no clamping to any
 * range.
 */
package app.animation;

/**
 * Holds the progress, from 0 to 1, that ProgressAnimationListener passes on each frame.
 */
public final class ProgressAnimator {
    public float progress;

    public static void update(ProgressAnimator animator, float fraction) {
        animator.progress = fraction;
    }
}
