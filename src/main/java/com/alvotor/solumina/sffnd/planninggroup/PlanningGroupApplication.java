package com.alvotor.solumina.sffnd.planninggroup;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPlanningGroup;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Same insert, update and delete rules as the package activity service, applied to planning
 * groups. It also offers a find-or-create helper.
 */
public class PlanningGroupApplication implements IPlanningGroup {
	
	private Log logger = LogFactory.getLog(getClass());
	
	IMessage message = null;
	
	IPlanningGroupDao planningGroupDao = null;
	
	private PlanningGroupValidator planningGroupValidator = null;
	
	/**
	 * Inserts a new Planning Group, before that checks is the record already exists then
	 * raise error otherwise insert
	 * 
	 */
	
	public void insertPlanningGroup(String planningGroup, String planningGroupDescription){
		
		//create planning group object
		PlanningGroup group = new PlanningGroup(planningGroup, planningGroupDescription, false);
		
		//validate the planning group object
		planningGroupValidator.validate(group);
		
		
		//check for pre-existing that is case insensitive , if pre-existing entry returned
		//then it has to be duplicate so give error
		List list = planningGroupDao.selectInsensitive(group.getPlanningGroup());
		// The null guard means a DAO that returns null is treated the same as an empty list.
		if(list != null && list.size() > 0){
			
			PlanningGroup preExistingGroup = (PlanningGroup)list.get(0);
			
            // if only one existing obsolete record is found then offer to reactivate it
            // if more than one is found then error
            if(list.size() <= 1 && preExistingGroup.isObsolete())    
                message.raiseError("MFI_52985");
            else
                message.raiseError("MFI_20380");
		} else{
	        //set last action to INSERT when calling the DAO
	        //set update user id also.
	        group.setLastAction("INSERTED");
	        // The new group has no update timestamp, so save() takes its insert branch.
	        group.setUpdateUserId(ContextUtil.getUsername());
	        planningGroupDao.save(group);
		}
	}
	
	/**
	 * Updates an existing planning group, including its obsolete flag
	 */

	public void updatePlanningGroup(String planningGroup, 
									String planningGroupDescription,
									String obsoleteRecordFlag) {
		
		//create planning group object
		PlanningGroup group = new PlanningGroup(planningGroup, planningGroupDescription, "Y".equals(obsoleteRecordFlag));
    	planningGroupValidator.validate(group); 
    	
    	//retrieve pre existing planning group
    	PlanningGroup groupToUpdate = planningGroupDao.select( group.getPlanningGroup());
    	
    	// Only an exact-name match can be updated. Names differing only in case are reported as
    	// not found.
    	if (groupToUpdate != null){
    		// if the record is found then update its attributes
    		groupToUpdate.updateWithValuesFrom(group);
    		//set last action to Update and set update user id
            //when calling Dao
            groupToUpdate.setLastAction("UPDATED");
            // The loaded record keeps its timestamp, so save() issues an update.
            groupToUpdate.setUpdateUserId(ContextUtil.getUsername());           
            planningGroupDao.save(groupToUpdate);
    	} else {
    		//no record found to be updated, show error
   	 		message.raiseError("MFI_20381");
    	}
	}

	/**
	 * The description argument is ignored. This overload only forwards the name.
	 */
	public void deletePlanningGroup(String planningGroup, String planningGroupDesc) {
		 deletePlanningGroup(planningGroup);
	}
	
	public void deletePlanningGroup(String planningGroup) {
		
		//create a planningGroup object
		PlanningGroup group = new PlanningGroup(planningGroup);
		
		//validate it, this is basics applicable for all methods
		planningGroupValidator.validate(group);
		
		PlanningGroup preExistingGroup = planningGroupDao.select(group.getPlanningGroup());
		if (preExistingGroup != null){
			// The last action and obsolete flag are set on preExistingGroup, so the soft-delete
			// save below writes the stored record with all its fields.
			preExistingGroup.setLastAction("DELETED");
			
			try{
				planningGroupDao.delete(preExistingGroup);
			} catch (DataIntegrityViolationException fkConstraint) {
				//if a FK constraint prevents the deletion then simply set the 
				//record to obsolete
				preExistingGroup.setObsolete(true);
				// The timestamp is forced so that save() takes its update branch instead of
				// inserting.
				preExistingGroup.setUpdateTimestamp(new Date());
				preExistingGroup.setUpdateUserId(ContextUtil.getUsername());
				planningGroupDao.save(preExistingGroup);
				logger.debug(fkConstraint.getMessage());
				message.showMessage("MFI_53688");
			}
		} else{
			message.raiseError("MFI_20381");
		}
	}
	
	/*
	 * Returns the existing planning group, reactivating it if it is obsolete;
	 * otherwise a new group is created and its name is returned
	 */

	public String checkExistanceAndCreatePlanningGroup(String group)
			throws ValidationException {
		
		// Only the first case-insensitive match is used. For example, input "assy" may return
		// "ASSY", and the stored spelling is what gets returned.
		List<PlanningGroup> list = planningGroupDao.selectInsensitive(group);
		String planningGroup = "";
		if(list.size() > 0){
			PlanningGroup plgGroup = list.get(0);
			// if its obsolete then reactivate
			if(StringUtils.equals(plgGroup.getObsoleteRecordFlag(), "Y")) {
				// Reactivation goes through updatePlanningGroup, which reloads the group by its
				// stored exact name.
				updatePlanningGroup(plgGroup.getPlanningGroup(), plgGroup.getGroupDescription(), "N");
			}
			planningGroup = plgGroup.getPlanningGroup();
		}else{
			//create a new planning group, by default description is set to blank
			insertPlanningGroup(group, "");
			// When no match exists, the caller's spelling becomes the stored name and the
			// description is left empty.
			planningGroup = group;
		}
		
		return planningGroup;
	}
	
	public void setMessage( IMessage message) {
		this.message = message;
	}
	
	public void setPlanningGroupDao(IPlanningGroupDao planningGroupDao) {
    	this.planningGroupDao = planningGroupDao;
	}
	
	public void setPlanningGroupValidator(
			PlanningGroupValidator planningGroupValidator) {
		this.planningGroupValidator = planningGroupValidator;
	} 
	
}
