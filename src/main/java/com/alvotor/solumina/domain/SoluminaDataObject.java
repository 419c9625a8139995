/*
 * The abstract base for data objects. It carries an attached database record, audit fields, a
 * modified flag and a map of named user fields that is created only on first write.
 * existsInDataBase is derived only from whether an update timestamp is present. isDifferent gives
 * subclasses a null-aware value comparison. toString lists fields by reflection.
 */
package com.alvotor.solumina.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class SoluminaDataObject {

	private Object databaseRecord;
	private String updateUserId;
	private Date updateTimestamp;
	private String lastAction;
	private boolean modified = false;

	private Map<String, Object> userFields;

	public Object getDatabaseRecord() {
		return databaseRecord;
	}

	public void setDatabaseRecord(Object databaseRecord) {

		this.databaseRecord = databaseRecord;
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * Existence depends only on updateTimestamp, so setting it or clearing it flips the answer no
	 * matter what databaseRecord holds.
	 */
	public boolean existsInDataBase() {
		if (updateTimestamp == null) {
			return false;
		} else {
			return true;
		}
	}

	public void setModified(boolean modified) {

		this.modified = modified;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	protected void addDTOToList(Object dto, List dtoList) {

		if (dtoList == null) {
			dtoList = new ArrayList();
		}
		dtoList.add(dto);
	}

	/**
	 * Example: 1.0 and 1.00 are unequal by equals but compareTo returns 0, so they count as the
	 * same. A null and a non-null value count as different in either order, and two nulls count as
	 * the same. Dates are compared by instant.
	 */
	protected boolean isDifferent(Object object1, Object object2) {

		boolean different = true;

		if ((object1 == null) && (object2 == null)) {
			different = false;
		} else if (object1 != null) {

			// Use this to properly recognize 2 decimals that have differing
			// number of trailing zeros, but are numerically equal
			if ((object1 instanceof java.math.BigDecimal)
					&& (object2 instanceof java.math.BigDecimal)) {
				if (((BigDecimal) object1).compareTo((BigDecimal) object2) == 0) {
					different = false;
				}
			} else if ((object1 instanceof Date) && (object2 instanceof Date)) {
				if (((Date) object1).compareTo((Date) object2) == 0) {
					different = false;
				}
			} else if (object1.equals(object2)) {
				different = false;
			}
		}

		return different;
	}

	public Object getUserField(String fieldName) {
		// No map exists before the first setUserField call, so every name reads as null until
		// then.
		if (userFields == null) {
			return null;
		} else {
			return userFields.get(fieldName);
		}
	}

	/**
	 * Creates the map on first write. HashMap accepts a null name and a null value.
	 */
	public void setUserField(String fieldName, Object field) {
		if (userFields != null) {
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		} else {
			userFields = new HashMap<String, Object>();
		}
		userFields.put(fieldName, field);
	}

	@Override
	public String toString() {
		// Lists the fields of the runtime class and its superclasses by reflection, so subclass
		// fields show up without overriding this.
		return ToStringBuilder.reflectionToString(this);
	}

}
