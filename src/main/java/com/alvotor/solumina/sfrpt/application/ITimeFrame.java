/*
 * Declares one conversion of a Date into a String for a calendar type and request.
 */
package com.alvotor.solumina.sfrpt.application;

import java.util.Date;

public interface ITimeFrame
{
	String convertTimeFrame(Date date,String calendarType,String calendarRequest);
}
