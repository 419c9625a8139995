/*
 * Reverses After's test: true only when the first date is strictly earlier.
 */
package com.alvotor.solumina.sfpl.application.impl;

import java.util.Calendar;

class Before extends After {

	@Override
	public boolean compare(Calendar c1, Calendar c2) {
		return c1.before(c2);
	}
}
