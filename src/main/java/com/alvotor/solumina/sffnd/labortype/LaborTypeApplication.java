package com.alvotor.solumina.sffnd.labortype;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ILaborType;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * An implementation of {@link ILaborType}. A thin Application layer for LaborType, for invoking the 
 * LaborType Dao Save and Delete methods.
 * 
 */

public class LaborTypeApplication implements ILaborType {
	
	private Log logger = LogFactory.getLog(getClass());
	
	private LaborTypeValidator laborTypeValidator = null;
	private String messageId;
	@Reference
	private IMessage message = null;
	@Reference
	private IValidator validator = null;
	@Reference
	private ILaborTypeDao laborTypeDao;
	
	// for obsoleting
	@Reference
	private IUserDao userDao;
	
	/** {@inheritDoc} */	
	public void insertLaborType(String laborTypeString, String laborTypeDesc, String ltaSend, 
			String requireClock, String thresholdAutoClock, String userActivityThreshold) {
		
		validateLaborTypeAndUserActivityThresold(laborTypeString, userActivityThreshold);
		
		// The thresholdAutoClock flag is matched case-sensitively here, while ltaSend and
		// requireClock accept either case.
		LaborType laborType = new LaborType(laborTypeString, laborTypeDesc, 
				Boolean.valueOf("Y".equalsIgnoreCase(ltaSend)), 
				Boolean.valueOf("Y".equalsIgnoreCase(requireClock)), 
				Boolean.valueOf("Y".equals(thresholdAutoClock)), 
				new BigDecimal(userActivityThreshold), ContextUtil.getUsername(), 
				null, "INSERTED", Boolean.valueOf(false));
		
		// Validate the LaborType that was created
		laborTypeValidator.validate(laborType);
		
		// check for duplicate before saving
		List list = laborTypeDao.selectInsensitive(laborType.getLaborType());
		// The duplicate check is case-insensitive, so "abc" conflicts with an existing "ABC".
		if (list != null && list.size() > 0) {
			LaborType preExistingLaborType = (LaborType) list.get(0);
			// show a specific message if record is obsolete
			if (list.size() <= 1 && preExistingLaborType.isObsolete()) {
				setMessageId("MFI_52985");
				message.raiseError(getMessageId());
			} else {
				setMessageId("MFI_20380");
				message.raiseError(getMessageId());
			}
		} else if ("N".equalsIgnoreCase(requireClock) && 
				"Y".equalsIgnoreCase(thresholdAutoClock)) {
			// If this labor type is not set to Require Clock(ON), its not possible to perform auto clock out with threshold, with this labor type.
			setMessageId("MFI_FD9C6A00064841BD9A318865B1FDB276");
			message.raiseError(getMessageId());
		} else {
			// not duplicate, save.
			laborType.setLastAction("INSERTED");
			laborType.setUpdateUserId(ContextUtil.getUsername());
			laborTypeDao.save(laborType);
		}
	}

	/**
	 * Validate laborType and userActivityThreshold
	 * 
	 * @param laborTypeString the labor type to validate.
	 * @param userActivityThreshold the user activity threshold to validate.
	 */
	protected void validateLaborTypeAndUserActivityThresold(
			String laborTypeString, String userActivityThreshold) {
		validator.checkMandatoryField("Labor Type", laborTypeString,
				"MANDATORY_FIELD");
		
		// The number check must run before the range check, because the range check builds a
		// BigDecimal and would throw on non-numeric text.
		raiseErrorIfUserActivityThresoldIsNotNumber(userActivityThreshold);
		
		raiseErrorIfUserActivityThresoldIsLessThanZero(userActivityThreshold);
	}
	
	/**
	 * Raise an error if user activity threshold value is not greater than zero.
	 * @param userActivityThreshold the user activity threshold to validate.
	 */
	protected void raiseErrorIfUserActivityThresoldIsLessThanZero(
			String userActivityThreshold) {
		// intValue truncates the fraction, so for example 0.5 becomes 0 and is rejected, while 1.9
		// becomes 1 and passes.
		if (new BigDecimal(userActivityThreshold).intValue() <= 0) {
			setMessageId("MFI_EBF129372F024A28AA16FE662859B569");
			message.raiseError(getMessageId());
		}
	}
	
	/**
	 * Raise an error if user activity threshold is not a number.
	 * 
	 * @param userActivityThreshold the user activity threshold to validate.
	 */
	protected void raiseErrorIfUserActivityThresoldIsNotNumber(
			String userActivityThreshold) {
		if (!NumberUtils.isNumber(userActivityThreshold)) {
			setMessageId("MFI_C47B5B2CF67A40898E854F0C927342FB");
			message.raiseError(getMessageId());
		}
	}		
	
	/** {@inheritDoc} */	
	public void updateLaborType(String laborTypeString, String laborTypeDesc, String ltaSend, 
			String requireClock, String thresholdAutoClock, String userActivityThreshold, String obsoleteRecord) {
		validateLaborTypeAndUserActivityThresold(laborTypeString, userActivityThreshold);
		
		// Lookup is by exact key, unlike the case-insensitive duplicate check on insert.
		LaborType laborTypeToUpdate = laborTypeDao.select(laborTypeString);
		if (laborTypeToUpdate == null) {
			message.raiseError("MFI_20381");
		} else {
      		// A non-null timestamp is required so that the DAO save runs an update instead of an
      		// insert.
      		LaborType laborType = new LaborType(laborTypeString, laborTypeDesc, 
					Boolean.valueOf("Y".equals(ltaSend)), 
					Boolean.valueOf("Y".equals(requireClock)), 
					Boolean.valueOf("Y".equals(thresholdAutoClock)),  
					new BigDecimal(userActivityThreshold), 
					ContextUtil.getUsername(), new Date(), "UPDATED",
					Boolean.valueOf("Y".equals(obsoleteRecord)));
			
			// Validate the LaborType that was updated
			laborTypeValidator.validate(laborType);
			
			// Copy editable fields onto the existing laborType object.
			laborTypeToUpdate.updateWithValuesFrom(laborType);
			
			if ("N".equalsIgnoreCase(requireClock) && 
					"Y".equalsIgnoreCase(thresholdAutoClock)) {
				// If this labor type is not set to Require Clock(ON), its not possible to perform auto clock out with threshold, with this labor type.
				setMessageId("MFI_FD9C6A00064841BD9A318865B1FDB276");
				message.raiseError(getMessageId());
			} else {
				// Save updated object.
				laborTypeToUpdate.setLastAction("UPDATED");
				laborTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
				laborTypeDao.save(laborTypeToUpdate);
			}
      }
	}

	/** {@inheritDoc} */	
	public void deleteLaborType(String laborTypeString) {
		LaborType preExistingLaborType = laborTypeDao.select(laborTypeString);
		// The validator is called before the null check, so it receives null when the record is
		// missing.
		laborTypeValidator.validate(preExistingLaborType);
		if (preExistingLaborType != null) {
			preExistingLaborType.setLastAction("DELETED");
			
			// is it assigned to any user?
			boolean isUsed = userDao.selectUserLaborTypeExists(laborTypeString);
			
			// A labor type assigned to users is obsoleted instead of deleted.
			if (isUsed){
				// its being used, obsolete it only.
				obsoleteLaborType(preExistingLaborType);
			} else {
				// not used by any user, try to delete.
				// catch if fails, just obsolete.
				try {
					laborTypeDao.delete(preExistingLaborType);					
				} catch (DataIntegrityViolationException fkConstraint) {
					logger.debug(fkConstraint.getMessage());
					// failed to delete, still referenced elsewhere, just obsolete.
					obsoleteLaborType(preExistingLaborType);
				}
			}
		} else {
			// record may have been modified by another user, no longer exists.
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * Obsolete the labor type, save it and show the obsoleted message.
	 * 
	 * @param preExistingLaborType the labor type to obsolete
	 */
	private void obsoleteLaborType(LaborType preExistingLaborType) {
		// Lets the DAO save run an update, since a record loaded from the database is expected to
		// carry a timestamp.
		preExistingLaborType.setObsolete(true);
		preExistingLaborType.setUpdateUserId(ContextUtil.getUsername());
		laborTypeDao.save(preExistingLaborType);
		message.showMessage("MFI_53688");
	}

	/**
	 * Set the LaborTypeDao.
	 * 
	 * @param laborTypeDao the LaborTypeDao to set
	 */
	public void setLaborTypeDao(ILaborTypeDao laborTypeDao) {
		this.laborTypeDao = laborTypeDao;
	}
	
	/**
	 * Set the IMessage.
	 * 
	 * @param message the IMessage to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	/**
	 * Set the IValidator.
	 * 
	 * @param validator the IValidator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	/**
	 * Set the LaborTypeValidator.
	 * 
	 * @param laborTypeValidator the LaborTypeValidator to set
	 */
	public void setLaborTypeValidator(LaborTypeValidator laborTypeValidator) {
		this.laborTypeValidator = laborTypeValidator;
	}

	/**
	 * Set the messageId
	 * 
	 * @param messageId the messageId to set
	 */
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	/**
	 * Get the messageId
	 */
	public String getMessageId() {
		return messageId;
	}
	
}
