package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IStep;

import java.util.List;

/**
 * This class implements the IStep interface.
 */
public class StepImpl implements IStep {
	/**
	 * {@inheritDoc}
	 */
	public List transformer(List stepList) {
		// Returns the same list instance unchanged, so a null argument gives null back.
		return stepList;
	}
}
