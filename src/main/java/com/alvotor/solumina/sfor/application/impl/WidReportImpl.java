package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfor.application.IWidReport;
import com.alvotor.solumina.sfor.dao.ISfplOrderDao;

/**
 * This class implements the IWidReport interface.
 */
public class WidReportImpl implements IWidReport {
	/**
	 * Both fields are injected through setters; launchReport does not read either of them.
	 */
	private ISfplOrderDao sfplOrderDao = null;
	private IEvent event = null;

	/**
	 * {@inheritDoc}
	 */
	public void launchReport(String orderId, String reportType, String calledFrom) {
	}

	/**
	 * @param aSfplOrderDao the sfplOrderDao to set
	 */
	public void setSfplOrderDao(ISfplOrderDao aSfplOrderDao) {
		sfplOrderDao = aSfplOrderDao;
	}

	/**
	 * @param aEvent the event to set
	 */
	public void setEvent(IEvent aEvent) {
		event = aEvent;
	}
}
