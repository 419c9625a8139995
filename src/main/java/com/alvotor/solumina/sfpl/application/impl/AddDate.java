/*
 * Jep function that shifts a date by a signed quantity of a named calendar unit and pushes the
 * resulting Date. It takes either unit and quantity, applied to the current time, or unit,
 * quantity and date; the unit is looked up case-insensitively in UNITS and applied through the
 * overridable doOperation.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

class AddDate extends Date {

	/**
	 * Maps lower-case unit names to Calendar fields; day and dayofmonth share DATE, week and
	 * weekofyear share WEEK_OF_YEAR. Between reuses this map.
	 */
	protected static final Map<String, Integer> UNITS = new HashMap<String, Integer>();

	static {
		UNITS.put("year", Calendar.YEAR);
		UNITS.put("day", Calendar.DATE);
		UNITS.put("dayofmonth", Calendar.DATE);
		UNITS.put("dayofweek", Calendar.DAY_OF_WEEK);
		UNITS.put("dayofyear", Calendar.DAY_OF_YEAR);
		UNITS.put("hour", Calendar.HOUR_OF_DAY);
		UNITS.put("millisecond", Calendar.MILLISECOND);
		UNITS.put("minute", Calendar.MINUTE);
		UNITS.put("month", Calendar.MONTH);
		UNITS.put("second", Calendar.SECOND);
		UNITS.put("weekofmonth", Calendar.WEEK_OF_MONTH);
		UNITS.put("weekofyear", Calendar.WEEK_OF_YEAR);
		UNITS.put("week", Calendar.WEEK_OF_YEAR);
	}

	@Override
	public void run(Stack inStack) throws EvaluationException {

		checkStack(inStack); // check the stack
		java.util.Date date = null;
		String unit = null;
		int qty = 0;
		if (curNumberOfParameters == 2) {
			// Arguments come off the stack last-first, so the quantity is popped before the unit.
			Object oQty = inStack.pop();
			Object oUnit = inStack.pop();
			if ((oUnit instanceof String) && (oQty instanceof Number)) {
				date = new java.util.Date();
				unit = (String) oUnit;
				// Fractional quantities are truncated toward zero, so 1.7 adds one unit.
				qty = ((Number) oQty).intValue();
			} else {
				throw new EvaluationException("Invalid parameter type");
			}
		} else if (curNumberOfParameters == 3) {
			Object oDate = inStack.pop();
			Object oQty = inStack.pop();
			Object oUnit = inStack.pop();
			if ((oUnit instanceof String) && (oQty instanceof Number)) {
				date = toDate(oDate);
				unit = (String) oUnit;
				qty = ((Number) oQty).intValue();
			} else {
				throw new EvaluationException("Invalid parameter type");
			}
		} else {
			throw new EvaluationException("Invalid number of parameters - " + curNumberOfParameters);
		}
		// Lowercasing lets "Day" or "DAY" match; an unmapped name fails here.
		Integer field = UNITS.get(unit.toLowerCase());
		if (field == null) {
			throw new EvaluationException("Unknown unit " + unit);
		}
		Calendar c1 = GregorianCalendar.getInstance();
		c1.setTime(date);
		doOperation(c1, field.intValue(), qty);
		inStack.push(c1.getTime());
	}

	/**
	 * Calendar.add carries into larger fields, e.g. adding 13 months advances the year by one and
	 * the month by one.
	 */
	public void doOperation(Calendar calendar, int field, int value) {
		calendar.add(field, value);
	}
}
