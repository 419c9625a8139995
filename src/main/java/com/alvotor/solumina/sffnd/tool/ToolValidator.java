package com.alvotor.solumina.sffnd.tool;

import com.alvotor.solumina.domain.validator.BaseValidator;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;

import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates the values passed in the <code>Tool</code> for Inserting and Updating.
 */
public class ToolValidator extends BaseValidator implements Validator {

	private IGlobalConfigurationDao globalConfigurationDao = null;
	
	public boolean supports(Class clazz) {
		return Tool.class.equals(clazz);
	}

	/**
	 * If calibrate days flag = Y, then ensure calibration days freq is present.
	 * If calibrate hours flag = Y, then ensure calibrate hours freq is present.
	 * If calibrate uses flag = Y, then ensure calibrate uses freq is present.
	 */
	public void onValidate(Object obj, Errors e) {
		// rejectIfEmpty rejects null or an empty string only; a value of blanks passes.
		ValidationUtils.rejectIfEmpty(e, "toolNumber", "toolNumber.required");
		ValidationUtils.rejectIfEmpty(e, "toolChange", "toolChange.required");
		
        // Only the first missing calibration frequency is rejected: the checks are an else-if
        // chain, so with days and hours both flagged "Y" and both frequencies null, only the days
        // field gets an error.
        Tool tool = (Tool) obj;
        // The calibrate flags are compared with "Y".equals, so a null flag is treated as not set.
        if ("Y".equals(tool.getToolCalibrateDays()) && tool.getToolCalibrationDaysFreq() == null) {
        	e.rejectValue("toolCalibrationDaysFreq", "calibration.frequency.Number");
        }
        else if ("Y".equals(tool.getToolCalibrateHours()) && tool.getToolCalibrationHoursFreq() == null) {
        	e.rejectValue("toolCalibrationHoursFreq", "calibration.frequency.Number");
        }
        else if ("Y".equals(tool.getToolCalibrateUses()) && tool.getToolCalibrationUsesFreq() == null) {
        	e.rejectValue("toolCalibrationUsesFreq", "calibration.frequency.Number");
        }

        // ensured that obsoleteRecordFlag is one of "Y" or "N"
        if ( ! "Y".equals(tool.getObsoleteRecordFlag())  &&   ! "N".equals(tool.getObsoleteRecordFlag()) ) {
            e.rejectValue("obsoleteRecordFlag", "obsolete.record.flag.YN");
        }

    }

	public void setGlobalConfigurationDao(
			IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

}
