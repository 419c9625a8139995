/*
 * The family part operations are no-ops. The three-argument insertPart ignores its last argument
 * and forwards to the two-argument one.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfsqa.application.IFamily;

public class FamilyImpl implements IFamily {

	/**
	 * Does nothing.
	 */
	public void deletePart(String itemId){
	}
	
	public void insertPart(String familyCode, String itemId, String dummy){
		insertPart(familyCode, itemId);
	}
	
	public void insertPart(String familyCode, String itemId){
		// intentionally does nothing
	}
}
