package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sfor.application.IWidOperation;
import com.alvotor.solumina.sfor.dao.IWidOperationDao;
import com.alvotor.solumina.sfwid.application.IAlteration;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

/**
 * This class implements the IWidOperation interface.
 */
public class WidOperationImpl implements IWidOperation {
	/**
	 * All six collaborators can be injected through setters, but neither method shown calls them.
	 */
	private IWidOperationDao widOperationDao = null;
	private IOrderDao orderDao = null;
	private IMessage message = null;
	private IQueue queue = null;
	private IAlteration alteration = null;
	private IOperationAlteration operationAlteration = null;

	/**
	 * {@inheritDoc}
	 */
	public void completeOperationPre(String orderId, Number operationKey, String recordType) {
	}

	/** 
	 * {@inheritDoc}
	 */
	public void chageOperationNumberAlterationRange(String orderId, String alterationId, String fromOperation, String throughOperation, String startOperation, String increment) {
		
	}

	/**
	 * @param aOperationDao the widOperationDao to set
	 */
	public void setWidOperationDao(IWidOperationDao aOperationDao) {
		// The parameter name differs from the field, so no this qualifier is needed.
		widOperationDao = aOperationDao;
	}


	/**
	 * @param aOrderDao the orderDao to set
	 */
	public void setOrderDao(IOrderDao aOrderDao) {
		orderDao = aOrderDao;
	}


	/**
	 * @param aMessage the message to set
	 */
	public void setMessage(IMessage aMessage) {
		message = aMessage;
	}


	/**
	 * @param aQueue the queue to set
	 */
	public void setQueue(IQueue aQueue) {
		queue = aQueue;
	}

	/**
	 * @param aAlteration the alteration to set
	 */
	public void setAlteration(IAlteration aAlteration) {
		// The alteration and operation alteration services are injected separately and used by no
		// method shown.
		alteration = aAlteration;
	}

	/**
	 * @param aOperationAlteration the operationAlteration to set
	 */
	public void setOperationAlteration(IOperationAlteration aOperationAlteration) {
		operationAlteration = aOperationAlteration;
	}
}
