/*
 * Validates a DataCollectionType for SPC use by mixing field errors in Errors with raised IMessage
 * errors. It requires the type name and both limits. It checks the subgroup size and requires
 * weRules to contain "1". It calls the DAO for the data point count when initialization is
 * requested, then checks the obsolete flag. message and dataCollectionTypeDao must both be
 * injected before onValidate runs, because every call site dereferences them.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.validator.BaseValidator;
import com.alvotor.solumina.sfcore.application.IMessage;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public class DataCollectionTypeSpcValidator extends BaseValidator {
	IMessage message = null;
	IDataCollectionTypeDao dataCollectionTypeDao = null;
	@SuppressWarnings("rawtypes")
	public boolean supports(Class clazz) {
		return DataCollectionType.class.equals(clazz);
	}

	public void onValidate(Object obj, Errors e) {
		ValidationUtils.rejectIfEmpty(e, "dataCollectionType", "dataCollectionType.required");
		
		DataCollectionType dataCollectionType = (DataCollectionType)obj;
		
		if(dataCollectionType.getUpperLimit() == null){
			message.raiseError("MFI_82031");
		}
		if(dataCollectionType.getLowerLimit() == null){
			message.raiseError("MFI_82032");
		}
		
		// Only null, 0 and 1 get their own codes; a size of 2 raises nothing here.
		if(dataCollectionType.getDpSubgroupSize() == null){
			message.raiseError("MFI_82033");
		}else if(dataCollectionType.getDpSubgroupSize().intValue() == 0){
			message.raiseError("MFI_386E960343224216AF845830C3FF92DE");
		}else if(dataCollectionType.getDpSubgroupSize().intValue() == 1){
			message.raiseError("MFI_750AA589F67C4382BEA1D35D1E48127D");
		}
		
		// Rule "1" must appear somewhere in the string: "12" or "10" pass, while "23" or an empty
		// value fails. A failure records a field error and also raises a message.
		if(StringUtils.isEmpty(dataCollectionType.getWeRules()) || !StringUtils.contains(dataCollectionType.getWeRules(), "1")){
			e.rejectValue("weRules", "dataCollectionType.weRules.noOne");
			message.raiseError("MFI_87616");
		}
		
		// The DAO returns the stored data point count. A null count skips the check, and the limit
		// is strict: 101 points with initialize flag "Y" raise the error, 100 do not.
		Number count = dataCollectionTypeDao.selectDataPointCount(dataCollectionType);
		if(count != null && count.doubleValue() > 100.0 && (StringUtils.equals(dataCollectionType.getInitializeFlag(), "Y"))){
			message.raiseError("MFI_87717", dataCollectionType.getDataCollectionType());
		}
		
		if (!"Y".equals(dataCollectionType.getObsoleteRecordFlag()) && !"N".equals(dataCollectionType.getObsoleteRecordFlag())) {
			e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
		}
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public IDataCollectionTypeDao getDataCollectionTypeDao() {
		return dataCollectionTypeDao;
	}

	public void setDataCollectionTypeDao(IDataCollectionTypeDao dataCollectionTypeDao) {
		this.dataCollectionTypeDao = dataCollectionTypeDao;
	}

}
