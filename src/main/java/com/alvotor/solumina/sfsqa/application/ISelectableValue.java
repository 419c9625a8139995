/*
 * Declares insert, update and delete for expected-result selectable values, all void, and none
 * takes a separate id. Each passes the type, value, display line number, description and
 * validResFlag.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ISelectableValue {

	/**
	 * displayLineNumber is the only Number argument.
	 */
	public void insertExpectedResultSelectableValue(
			String expectedResultType,
			String expectedResultValue,
			Number displayLineNumber,
			String expectedResultDescription,
			String validResFlag);

	/**
	 * Update and delete take the same six arguments, including obsoleteRecordFlag, which insert does not
	 * take.
	 */
	public void updateExpectedResultSelectableValue(
			String expectedResultType,
			String expResValue,
			Number displayLineNumber,
			String expResDescription,
			String validResFlag,
			String obsoleteRecordFlag);

	public void deleteExpectedResultSelectableValue(
			String expectedResultType,
			String expResValue,
			Number displayLineNumber,
			String expResDescription,
			String validResFlag,
			String obsoleteRecordFlag);

}
