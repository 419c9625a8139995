package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.application.IPlanEffectivity;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IPlanUpdater;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

/**
 * Plan related operations.
 */
public class PlanUpdaterImpl implements IPlanUpdater {
	
	// operation dao
	private IOperationDao operationDao = null;
	// plan dao
	private IPlanDao planDao = null;
	// date utilities
	private IDateUtils dateUtils = null;
	
	private IPlanEffectivity planEffectivity = null;
	
	private IPlanOfd planOfd = null;

	/**
	 * Sets the operationDao.
	 * 
	 * @param operationDao
	 *            the operationDao to set.
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * Sets the planDao.
	 * 
	 * @param planDao
	 *            the planDao to set.
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * Sets the dateUtils.
	 * 
	 * @param dateUtils
	 *            the dateUtils to set.
	 */
	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	/**
	 * Sets the planEffectivity.
	 * 
	 * @param planEffectivity
	 *            the planEffectivity to set.
	 */
	public void setPlanEffectivity(IPlanEffectivity planEffectivity) {
		this.planEffectivity = planEffectivity;
	}
	
	
	/**
	 * Sets the planOfd.
	 * 
	 * @param planOfd
	 *            the planOfd to set.
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}
	/*
	 * No lookup is done here; always returns null.
	 */
	public Number getPlanFirstOperation(String planId, Number planVersion, Number planRevision, Number planAlterations) {

		return null;
	}

	/** {@inheritDoc} */
	@Override
	public void updatePlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations, String revisionStatus) {
		
		// The status is written before the MRO check, so it is stored even if creating the
		// effectivity fails.
		planDao.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations, revisionStatus);
		
		String isMroPlan = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);
		// Only MRO plans reaching PLAN COMPLETE with MRO-Part or MRO-Upgrade instructions get a
		// date effectivity.
		if(StringUtils.equals(isMroPlan, "Y") && StringUtils.equals(revisionStatus, "PLAN COMPLETE")){
			String instructionType = planDao.selectPlanInstructionsType(planId, planVersion, planRevision, planAlterations);
			if(StringUtils.equals(instructionType, "MRO-Part") || StringUtils.equals(instructionType, "MRO-Upgrade")){
				// The effectivity date is the database system date, formatted with the configured
				// DateMask so typeInsert gets text in the expected format.
				String dateFormat = dateUtils.getDateFormat("DateMask");
				SimpleDateFormat dateFormatter= new SimpleDateFormat(dateFormat);
				java.util.Date effectivityFrom = dateUtils.selectDBSystemDate();
				String effectivityFromStr = null;
				try{
					 effectivityFromStr = dateFormatter.format(effectivityFrom);
				}catch(Exception exception){
					// Formatting errors are wrapped so callers see only SoluminaException.
					throw new SoluminaException(exception.getMessage());
				}
				
				// Mark in the user context that the effectivity is being created here
				SoluminaContextHolder.getUserContext().set("EFFECTIVTY_CALLED", "Y");
				
				// Only the from-date is given; both remaining values are passed as null.
				planEffectivity.typeInsert(planId, planVersion, planRevision, planAlterations, "DATE", effectivityFromStr, null, null);
			}
		}
		
	}

}
