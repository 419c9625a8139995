package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface ILock {

	/**
	 * Every key except ORDER_ID is a Number.
	 */
	public List selectLocks(String ORDER_ID,
							Number PLAN_ID,
							Number PLAN_REV,
							Number STDOP_ID,
							Number STDOP_REV,
							Number SITE_ID);
}
