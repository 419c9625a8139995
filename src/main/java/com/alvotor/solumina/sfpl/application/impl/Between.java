package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Stack;

class Between extends AddDate {

	@Override
	public void run(Stack inStack) throws EvaluationException {

		checkStack(inStack); // check the stack
		java.util.Date date1 = null;
		java.util.Date date2 = null;
		String unit = null;
		if (curNumberOfParameters == 3) {
			// Operands are (unit, left, right) and the result is left minus right, so a later left
			// date gives a positive count.
			Object oRight = inStack.pop();
			Object oLeft = inStack.pop();
			Object oUnit = inStack.pop();
			if (oUnit instanceof String) {
				date1 = toDate(oLeft);
				date2 = toDate(oRight);
				unit = (String) oUnit;
				Integer field = UNITS.get(unit.toLowerCase());
				if (field == null) {
					throw new EvaluationException("Unknown unit " + unit);
				}
				Calendar c1 = GregorianCalendar.getInstance();
				Calendar c2 = GregorianCalendar.getInstance();
				c1.setTime(date1);
				c2.setTime(date2);
				long result = 0;
				switch (field) {
					case Calendar.YEAR:
						// Years are whole months divided by 12, truncated toward zero; 23 months
						// gives 1 year.
						result = Between.elapsedMonth(c1, c2);
						result /= 12;
						break;
					case Calendar.MONTH:
						result = Between.elapsedMonth(c1, c2);
						break;
					case Calendar.WEEK_OF_YEAR:
						// Weeks and units below a day divide raw milliseconds and truncate, so a
						// DST hour can drop a week.
						result = c1.getTimeInMillis() - c2.getTimeInMillis();
						result /= 604800000; // ms_per_week const value
						break;
					case Calendar.DATE:
					case Calendar.DAY_OF_YEAR:
						result = (c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET) + c1.get(Calendar.DST_OFFSET))
								- (c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET));
						result /= 86400000; // ms_per_day const value
						break;
					case Calendar.HOUR_OF_DAY:
						result = c1.getTimeInMillis() - c2.getTimeInMillis();
						result /= 3600000; // ms_per_hour const value
						break;
					case Calendar.MINUTE:
						result = c1.getTimeInMillis() - c2.getTimeInMillis();
						result /= 60000; // ms_per_minute const value
						break;
					case Calendar.SECOND:
						result = c1.getTimeInMillis() - c2.getTimeInMillis();
						result /= 1000; // ms_per_second const value
						break;
					case Calendar.MILLISECOND:
						result = c1.getTimeInMillis() - c2.getTimeInMillis();
						break;
					// Units such as dayofweek, weekofmonth and weekofyear mapped to other fields
					// are rejected here.
					default:
						throw new EvaluationException("Unsupported date unit for BETWEEN function - " + unit);
				}
				inStack.push(new Long(result));
			} else {
				throw new EvaluationException("Invalid parameter type");
			}
		} else {
			throw new EvaluationException("Invalid number of parameters - " + curNumberOfParameters);
		}
	}

	private static int elapsedMonth(Calendar c1, Calendar c2) {
		// -1 when c1 is earlier, making the result left minus right; the swap ensures c1 is the
		// earlier date.
		int sign = -1;
		if (c2.before(c1)) {
			Calendar c = c1;
			c1 = c2;
			c2 = c;
			sign = 1;
		}
		// We assume a month consists of 31 days thus we have
		long estimated = c2.getTimeInMillis() - c1.getTimeInMillis();
		estimated /= 2678400000L; // ms_per_month 24*31*3600*1000
		// Assuming 31-day months underestimates, so the loop only needs to count upward.
		int elapsed = (int) estimated;
		// Now we need to figure out the exact number of months
		java.util.Date startDate = c1.getTime();
		c1.add(Calendar.MONTH, elapsed);
		// Each step starts again from the original date so month-end clamping does not accumulate,
		// e.g. Jan 31 plus 1 month is Feb 28/29.
		while (c1.before(c2)) {
			elapsed++;
			c1.setTime(startDate); // to start from original date
			c1.add(Calendar.MONTH, elapsed);
		}
		// Unless the end date was hit exactly, we overshot it by 1 month.
		return (c1.equals(c2) ? elapsed : elapsed - 1) * sign;
	}
}
