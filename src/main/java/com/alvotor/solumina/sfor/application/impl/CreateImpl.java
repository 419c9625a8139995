/*
 * Implements ICreate as a holder for nine collaborators: DAOs and application services for plans,
 * items, operations, work locations and dates. Each starts null and is supplied through its own
 * setter. createDummyPlan returns without doing anything.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IWorkLocation;
import com.alvotor.solumina.sfor.application.ICreate;
import com.alvotor.solumina.sfor.application.ISfplPlan;
import com.alvotor.solumina.sfor.dao.ICreateDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlanEffectivity;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

/**
 * No constructor sets the collaborators, so each one stays null until its setter has been called.
 */
public class CreateImpl implements ICreate
{
	// dependencies
	private ICreateDao createDao = null;
	private IWorkLocation workLocation = null;
	private IItem item = null;
	private IItemDao itemDao = null;
	private IOperation operation = null;
	private ISfplPlan sfplPlan = null;
	private IDateUtils dateUtils = null;
	private IPlanEffectivity planEffectivity = null;
	private IPlanDao planDao = null;

	public void createDummyPlan()
	{
	}
	
	public void setCreateDao(ICreateDao createDao)
	{
		this.createDao = createDao;
	}
	
	public void setWorkLocation(IWorkLocation workLocation)
	{
		this.workLocation = workLocation;
	}
	
	public void setItem(IItem item)
	{
		this.item = item;
	}
	
	public void setOperation(IOperation operation)
	{
		this.operation = operation;
	}

	public void setSfplPlan(ISfplPlan sfplPlan)
	{
		this.sfplPlan = sfplPlan;
	}
	
	/**
	 * The parameter is named dateUtility but is stored in the dateUtils field.
	 */
	public void setDateUtils(IDateUtils dateUtility)
	{
		this.dateUtils = dateUtility;
	}
	
	public void setPlanEffectivity(IPlanEffectivity planEffectivity)
	{
		this.planEffectivity = planEffectivity;
	}
	
	public void setPlanDao(IPlanDao planDao)
	{
		this.planDao = planDao;
	}

	public void setItemDao(IItemDao itemDao)
	{
		this.itemDao = itemDao;
	}
}
