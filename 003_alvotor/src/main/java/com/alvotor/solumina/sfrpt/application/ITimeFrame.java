package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface ITimeFrame
{
	/**
	 * Rolling periods are Strings; returns the converted time frame as a String.
	 */
	String convertTimeFrame(Date p_EndDate,String p_RollingPeriod,String p_RollingEventPeriod);
}
