/*
 * Holds DAO references supplied through setters and an injected operation sign-on/off service. Its
 * only behavior, updateOperationDate, forwards its three arguments unchanged to that service and
 * passes on any SoluminaException it throws.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfqa.application.ILienFlags;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LienFlagsImpl implements ILienFlags
{
	/**
	 * DAO fields stay null until their setters are called.
	 */
	private IOrderDao orderDao = null;

	protected final Log logger = LogFactory.getLog(LienFlagsImpl.class);

	private IDiscrepancyDao discrepancyDao = null;

	private ISerialDao serialDao = null;

	private IOperationDao operationDao = null;

	private ISerialOperationDao serialOperationDao = null;

	/**
	 * Fully qualified because the sfqa IDiscrepancyDao imported above has the same simple name.
	 */
	private com.alvotor.solumina.sfwid.dao.IDiscrepancyDao widDiscrepancyDao = null;

	@Reference
	private IOperationSignOnOff operationSignOnOff;

	public void updateOperationDate(String orderId, Number operationKey,String action) throws SoluminaException {
		this.operationSignOnOff.updateOperationDate(orderId,operationKey,action);

	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	public void setSerialDao(ISerialDao serialDao)
	{
		this.serialDao = serialDao;
	}

	public void setOperationDao(IOperationDao operationDao)
	{
		this.operationDao = operationDao;
	}

	public void setSerialOperationDao(ISerialOperationDao serialOperationDao)
	{
		this.serialOperationDao = serialOperationDao;
	}

	public void setWidDiscrepancyDao(com.alvotor.solumina.sfwid.dao.IDiscrepancyDao widDiscrepancyDao)
	{
		this.widDiscrepancyDao = widDiscrepancyDao;
	}

}
