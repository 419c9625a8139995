/*
 * Maintains component disposition types, each guarded by the SYSADMIN_EDIT privilege. Insert and
 * update apply the same three rules tying the scrap, rework, reinstall and remove flags together,
 * then write through componentDispositionDao, reporting failures through message. Delete falls
 * back to marking a type obsolete when the database rejects removing it.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IComponentDisposition;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class ComponentDispositionImpl implements IComponentDisposition {
	
	private IComponentDispositionDao componentDispositionDao = null;
	private IValidator validator = null;
	private IMessage message = null;

	/**
	 * This method deletes a component disposition type; if it is still referenced,
	 * the type is flagged obsolete instead
	 * @param componentDispositionType
	 * @return void
	 * 
	 */
	public void deleteDispositionType(String componentDispositionType){

		validator.checkUserPrivilege("SYSADMIN_EDIT");

		// The type must already exist before a delete is tried.
		boolean componentDispositionTypeExists = componentDispositionDao.selectComponentDispositionTypeExists(componentDispositionType);
		if(!componentDispositionTypeExists){
			message.raiseError("MFI_20381");
		}
		try {
			componentDispositionDao.deleteComponentDispositionType(componentDispositionType);
		}catch (DataIntegrityViolationException exception){
			// When the delete breaks an integrity constraint, the row is kept and its obsolete
			// flag is set to Y instead.
			componentDispositionDao.updateObsoleteRecordFlag("Y", componentDispositionType);
		}
	}

	/**
	 * This method inserts a new component disposition type
	 * @param componentDispositionType,dispositionDescription,scrapFlag,reworkFlag,reinstallFlag,removeFlag
	 * @return void
	 * 
	 */
	public void insertDispositionType(String componentDispositionType, String dispositionDescription,
			String scrapFlag, String reworkFlag, String reinstallFlag,String removeFlag){

		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");

		validator.checkMandatoryField("Component Disposition Type", componentDispositionType);

		// Scrap Y clashes with remove N, reinstall Y or rework Y. Comparisons are exact, so null
		// or lower-case values never trigger a rule; scrap=Y, remove=Y, rework=N, reinstall=N
		// passes.
		if((StringUtils.equals(scrapFlag,"Y")) && (StringUtils.equals(removeFlag,"N") ||  
				StringUtils.equals(reinstallFlag,"Y") || StringUtils.equals(reworkFlag,"Y"))){
			message.raiseError("MFI_57029");
		}
		// Reinstall Y clashes with remove N.
		if(StringUtils.equals(reinstallFlag,"Y") && (StringUtils.equals(removeFlag,"N")) ){
			message.raiseError("MFI_57030");
		}
		// Rework Y clashes with remove, scrap or reinstall being Y; rework=Y with the other three
		// N passes.
		if(StringUtils.equals(reworkFlag,"Y") && (StringUtils.equals(removeFlag,"Y") || 
                StringUtils.equals(scrapFlag,"Y") || StringUtils.equals(reinstallFlag,"Y"))) {
			message.raiseError("MFI_57031");
		}
		try {
			// Existence is probed through the obsolete flag of the upper-cased type. A found row
			// always leads to an error, with a distinct one when the existing type is obsolete.
			String obsoleteRecordFlag = componentDispositionDao.selectObsoleteRecordFlag(StringUtils.upperCase(componentDispositionType));
			if(StringUtils.equals(StringUtils.upperCase(obsoleteRecordFlag), "Y")){
				message.raiseError("MFI_52985");
			}
			else{
				message.raiseError("MFI_20380");
			}

		}catch(EmptyResultDataAccessException exception){
			// Spring's EmptyResultDataAccessException means the single-row query found nothing,
			// and this is the only path to the insert. The type is stored as entered, not
			// upper-cased, and a new type starts with obsolete flag N.
			componentDispositionDao.insertComponentDispositionType(componentDispositionType,removeFlag,scrapFlag,userName,dispositionDescription,"N",reworkFlag,reinstallFlag);
		}

	}

	/**
	 * This method updates an existing component disposition type
	 * @param componentDispositionType,dispositionDescription,scrapFlag,reworkFlag,reinstallFlag,removeFlag,obsoleteRecordFlag
	 * @return void
	 * 
	 */
	public void updateDispositionType(String componentDispositionType,String dispositionDescription,
			String scrapFlag, String reworkFlag, String reinstallFlag,
			String removeFlag, String obsoleteRecordFlag) {

		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		validator.checkMandatoryField("Component Disposition Type", componentDispositionType);
		// Unlike insert, update requires the obsolete flag, since it is written back as given.
		validator.checkMandatoryField("Obsolete Record Flag", obsoleteRecordFlag);

		if((StringUtils.equals(scrapFlag,"Y")) && (StringUtils.equals(removeFlag,"N") ||  
				StringUtils.equals(reinstallFlag,"Y") || StringUtils.equals(reworkFlag,"Y"))){
			message.raiseError("MFI_57029");
		}
		if(StringUtils.equals(reinstallFlag,"Y") && (StringUtils.equals(removeFlag,"N")) ){
			message.raiseError("MFI_57030");
		}
		if(StringUtils.equals(reworkFlag,"Y") && (StringUtils.equals(removeFlag,"Y") || StringUtils.equals(scrapFlag,"Y") 
				|| StringUtils.equals(reinstallFlag,"Y"))){
			message.raiseError("MFI_57031");
		}

		// Existence is checked after the flag rules and by the type as passed, not upper-cased as
		// in insert.
		boolean componentDispositionTypeExists = componentDispositionDao.selectComponentDispositionTypeExists(componentDispositionType);
		if(!componentDispositionTypeExists){
			message.raiseError("MFI_20381");
		}
		componentDispositionDao.updateComponentDispositionType(userName,removeFlag,scrapFlag,
				reinstallFlag,reworkFlag,dispositionDescription,obsoleteRecordFlag,componentDispositionType);

	}

	public void setComponentDispositionDao(IComponentDispositionDao componentDispositionDao) {
		this.componentDispositionDao = componentDispositionDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}	

	

}
