package com.alvotor.solumina.sffnd.labortype;

import com.alvotor.solumina.cron.SoluminaCronJob;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.support.TransactionSynchronizationManager;

public class ThresholdAutoClockoutCronJob  extends SoluminaCronJob  {

	private static final Log logger = LogFactory.getLog(ThresholdAutoClockoutCronJob.class);
	
	private IGlobalConfigurationDao globalConfigurationsDao;
	private IUserActivityDao userActivityDao;
	private IMessage message = null;
	private ILaborTypeDao laborTypeDao;
	private IUserActivity userActivity;
  	
	/** Constructor */
	public ThresholdAutoClockoutCronJob() {		
		super();
		errorMessage = "Threshold Auto Clock out Job failed...";
	    infoMessage = "Running Threshold Auto Clock out job...";
	}
	
	/** {@inheritDoc} */
	public void performActualWork() {
	    clockout();
	}
	
	/** 
	 * Go through each LaborType and get all records that have met the auto clock out threshold
	 */
	private void clockout() {

		// loop all non obsolete labor types
		List laborTypes = laborTypeDao.getAllNonObsoleteLaborTypes();
		
		// Only non-obsolete labor types are processed, and the job does nothing when the list is
		// null or empty.
		if (laborTypes != null && CollectionUtils.isNotEmpty(laborTypes)){
			
			// read each labor type record
			Iterator itr = laborTypes.iterator();
		
			while (itr.hasNext()){
			
				// get labor type record
				LaborType labor = (LaborType) itr.next();
				
				// get the user activity threshold as String
				String thresholdString = labor.getUserActivityThreshold().toString();
			
				String laborTypeName = labor.getLaborType();
		
				// Threshold string should never be null, but just in case, check if is it number or not.
				if (!NumberUtils.isNumber(thresholdString)){
					logger.debug(errorMessage, new RuntimeException("Auto Clock out Threshold is not a number."));
					// raiseError is expected to stop this run of the job, so one bad threshold
					// skips every remaining labor type.
					message.raiseError("MFI_C47B5B2CF67A40898E854F0C927342FB");
				}
	
				Number threshold = new Double(thresholdString); 
					
				// get records that have met the threshold		
				List<Map<String, Object>> userActivities = userActivityDao.selectThresholdAutoClockoutUser(laborTypeName, threshold);
					
	
				// Only a positive threshold clocks users out; zero or a negative value processes
				// no records.
				if (threshold.doubleValue() > (double)0){
					// The guard checks trace level while the call logs at debug, so this line
					// appears only when trace logging is enabled.
					if (logger.isTraceEnabled()) {
						logger.debug(String.format("%1$d records found for Labor Type"+laborTypeName+" threshold auto clock out", userActivities.size()));
					}
			
					// fetch Logged in SIGNON_USERID
					String userId = ""; 	
					Timestamp endLaborDate = null;
					int rowcount = 0;
						
					for (Map<String, Object> userActivity : userActivities){
						try {
							// Same user might be logged in with multiple records. Use same endLaborDate for all his records
							if (!userId.equals((String)userActivity.get("SIGNON_USERID"))) {
								userId = (String)userActivity.get("SIGNON_USERID");
								endLaborDate = (Timestamp)userActivity.get("SIGNON_TIME_STAMP");
							}
							if (logger.isTraceEnabled()) {
								logger.trace(String.format("Threshold auto complete for SIGNON_ID: %1$s", (String)userActivity.get("SIGNON_ID")));
							}
							// Mark the user activity row as complete.
							userActivityDao.completeUserActivity((String)userActivity.get("SIGNON_ID"), endLaborDate);		
							// fire the user activity event if it is enabled.
							if (this.userActivity.isUserActivityEventEnabled((String)userActivity.get("SIGNON_TYPE"), (String)userActivity.get("ORDER_ID"), (String)userActivity.get("PROJECT"), (String)userActivity.get("ACCOUNT"), userId)){
								if (logger.isTraceEnabled()) {
									logger.trace(String.format("Firing user activity event for SIGNON_ID: %1$s", (String)userActivity.get("SIGNON_ID")));
								}
								this.userActivity.fireUserActivityEvent((String)userActivity.get("SIGNON_ID"), "SIGN_OFF", null, Integer.valueOf(0));
							}
							rowcount += 1;
						} catch (Exception e) {
							logger.error(String.format("Error performing auto clock out for SIGNON_ID: %1$s", (String)userActivity.get("SIGNON_ID")), e);
							// swallow up a broken unit of work that could not be clocked out and keep going
						} 
					}
					if (logger.isDebugEnabled()) {
						logger.debug(rowcount + " threshold Auto Clock out records cleaned up...");
					}
				}
				
				// sync! 
				try {
					// Runs once for every labor type; an IllegalStateException means
					// synchronization is already active, and it is only logged.
					TransactionSynchronizationManager.initSynchronization();
				} catch (IllegalStateException ex1) {
					// do nothing, assume its already initialized.
					logger.debug(ex1.getMessage(),ex1);
				}
			}
		}
	}
		
	/**
	 * Sets the globalConfigurationsDao.
	 * 
	 * @param globalConfigurationsDao The globalConfigurationsDao to set
	 */
	public void setGlobalConfigurationsDao(
			IGlobalConfigurationDao globalConfigurationsDao) {
		this.globalConfigurationsDao = globalConfigurationsDao;
	}
	
	/**
	 * Sets the userActivityDao used to query for userActivity 
	 * records to clock out.
	 * 
	 * @param userActivityDao The userActivityDao to set
	 */
	public void setUserActivityDao(
			IUserActivityDao userActivityDao) {
		this.userActivityDao = userActivityDao;
	}
	
	/**
	 * Sets the IMessage. The IMessage
	 * component handles messages being passed to the 
	 * UI layer.
	 * 
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;		
	}
	
	/**
	 * Set the laborTypeDao.
	 * 
	 * @param laborTypeDao the laborTypeDao to set
	 */
	public void setLaborTypeDao(ILaborTypeDao laborTypeDao) {
		this.laborTypeDao = laborTypeDao;
	}

	/**
	 * Set the userActivity
	 * 
	 * @param userActivity the userActivity to set
	 */
	public void setUserActivity(IUserActivity userActivity) {
		this.userActivity = userActivity;
	}
}
