/*
 * Adapts a Kotlin no-argument function to Runnable, invoking it on each run call and dropping its
 * result.
 */
package app.exercise.typelist;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable
{
	@Override
	public final void run()
	{
		this.function.invoke();
	}

	public FunctionRunnable(Function0 function)
	{
		this.function = function;
	}

	public final Function0 function;
}
