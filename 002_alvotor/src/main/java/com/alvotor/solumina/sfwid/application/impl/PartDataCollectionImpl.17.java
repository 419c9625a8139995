package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection
{	
	/**
	 * This field has no explicit null initializer, unlike most of its neighbours. A field left
	 * uninjected is still null, because that is the default for a reference field.
	 */
	@Reference
	private ISerial serial;
	@Reference
	protected IGlobalConfigurationDao globalConfigurationDao = null;
	@Reference
	private IEvent event = null;
	/**
	 * The protected fields (hold, parameters, wrapUtils, globalConfigurationDao and dateUtils) are
	 * visible to subclasses and to classes in the same package. Replacing any of them through its
	 * setter changes what those subclasses see as well.
	 */
	@Reference
	protected IHold hold = null;
	@Reference
	protected IParameters parameters = null;
	@Reference
	protected IWrapUtils wrapUtils = null;
	@Reference	
	private IDiscrepancyDao discrepancyDao = null;
	@Reference
	private ILien lien = null;
	@Reference
	private ILienDao lienDao = null;
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;
	@Reference
	protected IDateUtils dateUtils = null;
	@Reference
	private IAssembleDao assembleDao;

	/**
	 * @param hold the hold to set
	 */
	public void setHold(IHold hold) 
	{
		this.hold = hold;
	}

	/**
	 * @param serial the serial to set
	 */
	public void setSerial(ISerial serial) 
	{
		this.serial = serial;
	}

	/**
	 * @param lien the lien to set
	 */
	public void setLien(ILien lien) 
	{
		this.lien = lien;
	}
	
	/**
	 * @param lienDao the lienDao to set
	 */
	public void setLienDao(ILienDao lienDao) 
	{
		this.lienDao = lienDao;
	}

	/**
	 * @param discrepancyDao the discrepancyDao to set
	 */
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) 
	{
		this.discrepancyDao = discrepancyDao;
	}

	/**
	 * @param globalConfigurationDao the globalConfigurationDao to set
	 */
	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) 
	{
		this.globalConfigurationDao = globalConfigurationDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) 
	{
		this.event = event;
	}

	/**
	 * @param workOrderDiscrepancy the workOrderDiscrepancy to set
	 */
	public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) 
	{
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	/**
	 * Check to see if two strings are equal.
	 * Null safe.
	 * 
	 * @param str1 One of the strings.
	 * @param str2 The other string.
	 * @return true / false
	 */
	public boolean checkStringsEqual(String str1, String str2)
	{
		// Two nulls compare equal, and a null never equals a non-null value. For example, (null,
		// null) gives true, (null, "A") gives false and ("A", null) gives false. The comparison is
		// case-sensitive, so ("a", "A") gives false.
		return ((str1 == null) ? (str2 == null) : str1.equals(str2));
	}
	
	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) 
	{
		this.parameters = parameters;
	}


	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) 
	{
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) 
	{
		this.dateUtils = dateUtils;
	}

	/**
	 * @param assembleDao the assembleDao to set
	 */
	public void setAssembleDao(IAssembleDao assembleDao) 
	{
		this.assembleDao = assembleDao;
	}
}
