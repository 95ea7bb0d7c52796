/*
 * Produces retry delays: next() returns each configured starting delay in order, then keeps
 * doubling the last delay, capping every result at maximumDelay; reset() restarts the sequence
 * from the first starting delay.
 */
package com.dalraren.tfp.common.utils;

public class ExponentialBackoffPolicy implements BackoffPolicy
{
	private final long[] startingDelays;
	private final long maximumDelay;

	private int currentIndex;
	private long nextDelay;

	public ExponentialBackoffPolicy(long[] startingDelays,
									long maximumDelay)
	{
		super();
		this.startingDelays = startingDelays;
		this.maximumDelay = maximumDelay;

		currentIndex = 0;
		nextDelay = 0L;
	}

	@Override
	public void reset()
	{
		currentIndex = 0;
		nextDelay = 0L;
	}

	@Override
	public long next()
	{
		if (currentIndex < startingDelays.length)
		{
			nextDelay = startingDelays[currentIndex++];
		}
		else
		{
			// For example, with starting delays {100, 500} and a maximum of 2000, calls return
			// 100, 500, 1000, 2000, 2000.
			nextDelay = nextDelay << 1;
		}
		if (nextDelay > maximumDelay)
		{
			nextDelay = maximumDelay;
		}
		return nextDelay;
	}
}
