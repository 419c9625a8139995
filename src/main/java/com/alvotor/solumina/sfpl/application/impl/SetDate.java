package com.alvotor.solumina.sfpl.application.impl;

import java.util.Calendar;

/**
 * Sets a calendar field to the given value instead of adding to it.
 */
class SetDate extends AddDate {

	@Override
	public void doOperation(Calendar cal, int field, int amount) {
		// Sets the field to the amount; the Calendar may roll values that are out of range into
		// other fields.
		cal.set(field, amount);
	}

}
