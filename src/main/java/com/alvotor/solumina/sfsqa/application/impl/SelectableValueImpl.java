/*
 * Implements ISelectableValue, holding an IMessage and an IValidator supplied through setters,
 * with insert, update and delete operations on expected-result selectable values.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ISelectableValue;

public class SelectableValueImpl implements ISelectableValue {
	
	/**
	 * Stays null until setMessage is called; each call replaces the previous reference.
	 */
	IMessage message = null;
	/**
	 * Stays null until setValidator is called.
	 */
	IValidator validator = null;	
	
	public void setMessage(IMessage message) {
		this.message = message;
	}

	
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	public void insertExpectedResultSelectableValue(String expectedResultType, String expectedResultValue,
			Number displayLineNumber, String expectedResultDescription, String validResFlag) {
		
	}
	
	/**
	 * Unlike insert, update and delete also take an obsolete-record flag.
	 */
	public void updateExpectedResultSelectableValue(String expectedResultType, String expResValue,
			Number displayLineNumber, String expResDescription, String validResFlag,
			String obsoleteRecordFlag) {
		
	}
	
	public void deleteExpectedResultSelectableValue(String expectedResultType, String expResValue,
			Number displayLineNumber, String expResDescription, String validResFlag, 
			String obsoleteRecordFlag) {
		 
	}


}
