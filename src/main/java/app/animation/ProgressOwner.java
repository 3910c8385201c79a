/*
 * Holds a reference to a ProgressAnimator; the field stays null until something assigns it.
 */
package app.animation;

/**
 * Owns the ProgressAnimator that a ProgressAnimationListener updates.
 */
public final class ProgressOwner {
    public ProgressAnimator animator;
}
