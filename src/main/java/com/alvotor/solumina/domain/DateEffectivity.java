/*
 * An Effectivity of type "DATE" that keeps its from/thru bounds twice: as strings in the base
 * class and as parsed Date fields here. The string constructor parses with the pattern MM/dd/yyyy
 * HH:mm:ss. The Date constructor formats into that same pattern. The change methods update a Date
 * and push a ConversionUtils string to the base class. Equality and hashing combine the base
 * strings with the Dates.
 */
package com.alvotor.solumina.domain;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateEffectivity extends Effectivity {

	private Date effectiveFromDate;
	private Date effectiveThruDate;

	/**
	 * Looked up for every instance as the fields are initialized, before either constructor body
	 * runs, even though only the string constructor uses it.
	 */
	private IMessage message = SoluminaServiceLocator
			.locateService(IMessage.class);

	public DateEffectivity(String effectiveFrom, String effectiveThru) {

		super.setEffectivityType("DATE");
		super.setEffectiveFrom(effectiveFrom);
		super.setEffectiveThru(effectiveThru);

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");

		// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
		// failing. Only text that does not fit the pattern's shape reaches the catch. If from
		// parses but thru fails, effectiveFromDate stays set while effectiveThruDate stays null.
		try {

			// A null bound leaves the Date null; the base string was already set to null above.
			if (effectiveFrom != null) {
				effectiveFromDate = simpleDateFormat
						.parse(effectiveFrom);
			}

			if (effectiveThru != null) {
				effectiveThruDate = simpleDateFormat
						.parse(effectiveThru);
			}

		} catch (ParseException e) {
			message.raiseError("MFI_E67AF526A8184199A7BC2D620F813443");
		}
	}

	/**
	 * Like the string constructor, this one sets the effectivity type to "DATE".
	 */
	public DateEffectivity(Date effectiveFromDate, Date effectiveThruDate) {
		super.setEffectivityType("DATE");
		this.effectiveFromDate = effectiveFromDate;
		this.effectiveThruDate = effectiveThruDate;

		// A null Date skips its setter, so the matching base string stays null.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm:ss");

		if (effectiveFromDate != null) {
			String effectiveFrom = simpleDateFormat.format(effectiveFromDate);
			super.setEffectiveFrom(effectiveFrom);
		}

		if (effectiveThruDate != null) {

			String effectiveThru = simpleDateFormat.format(effectiveThruDate);
			super.setEffectiveThru(effectiveThru);
		}
	}

	// Start Getters/Setters
	public Date getEffectiveFromDate() {
		return effectiveFromDate;
	}

	public Date getEffectiveThruDate() {
		return effectiveThruDate;
	}
	// Stop Getters/Setters

	public void changeEffectiveFromDate(Date effectiveFromDate) {
		// The base string comes from ConversionUtils.toString, whose format is decided there
		// rather than by the pattern the constructors use.
		this.effectiveFromDate = effectiveFromDate;
		changeEffectiveFrom(ConversionUtils.toString(effectiveFromDate));
	}

	public void changeEffectiveThruDate(Date effectiveThruDate) {
		this.effectiveThruDate = effectiveThruDate;
		changeEffectiveThru(ConversionUtils.toString(effectiveThruDate));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the base hash of the two strings, then folds in each Date with multiplier
		// 31, counting null as 0.
		int result = super.hashCode();
		result = prime
				* result
				+ ((effectiveFromDate == null) ? 0 : effectiveFromDate
						.hashCode());
		result = prime * result
				+ ((effectiveThruDate == null) ? 0 : effectiveThruDate.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (obj != null && getClass() != obj.getClass())
			return false;
		// super.equals has already returned false for null and for a different runtime class, so
		// this cast cannot fail.
		DateEffectivity other = (DateEffectivity) obj;
		if (effectiveFromDate == null) {
			if (other.effectiveFromDate != null)
				return false;
		} else if (!effectiveFromDate.equals(other.effectiveFromDate))
			return false;
		if (effectiveThruDate == null) {
			if (other.effectiveThruDate != null)
				return false;
		} else if (!effectiveThruDate.equals(other.effectiveThruDate))
			return false;
		return true;
	}

}
