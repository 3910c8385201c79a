package app.animation;

import android.animation.ValueAnimator;

/**
 * On every frame, passes the animator's current fraction to ProgressAnimator.update for the
 * owner's animator.
 */
public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
	@Override
	public final void onAnimationUpdate(ValueAnimator animation)
	{
		ProgressAnimator.update(this.owner.animator, animation.getAnimatedFraction());
	}

	public ProgressAnimationListener(ProgressOwner owner)
	{
		this.owner = owner;
	}

	public final ProgressOwner owner;
}
