package com.alvotor.solumina.sffnd.packageactivity;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPackageActivity;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Application service for package activities: builds a PackageActivity from caller values,
 * validates it, and then inserts, updates or deletes it through the DAO. Every failure is reported
 * through IMessage with a message code.
 */
public class PackageActivityApplication implements IPackageActivity {

	private Log logger = LogFactory.getLog(getClass());

	// Inject the PackageActivityValidator
	@Reference
	private PackageActivityValidator packageActivityValidator = null;

	// Inject the Message interface to show/raise error messages
	@Reference
	IMessage message = null;

	// Inject the PackageActivity DAO
	@Reference
	IPackageActivityDao packageActivityDao = null;

	
	/**
	 * Insert the Package Activity.
	 * Throw exception if the record already exists
	 */	
	
	public void insertPackageActivity(String activityName, String activityDescription, 
    	      String ucfActivityVch1, 
    	      String ucfActivityVch2, 
    	      String ucfActivityFlag1, 
    	      String ucfActivityVch3, 
    	      String ucfActivityVch4, 
    	      String ucfActivityVch5, 
    	      String ucfActivityVch6, 
    	      String ucfActivityVch7, 
    	      String ucfActivityVch8, 
    	      String ucfActivityVch9, 
    	      String ucfActivityVch10, 
    	      String ucfActivityVch11, 
    	      String ucfActivityVch12, 
    	      String ucfActivityVch13, 
    	      String ucfActivityVch14, 
    	      String ucfActivityVch15, 
    	      Double ucfActivityNum1, 
    	      Double ucfActivityNum2, 
    	      Double ucfActivityNum3, 
    	      Double ucfActivityNum4, 
    	      Double ucfActivityNum5, 
    	      Date ucfActivityDate1, 
    	      Date ucfActivityDate2, 
    	      Date ucfActivityDate3, 
    	      Date ucfActivityDate4, 
    	      Date ucfActivityDate5, 
    	      String ucfActivityFlag2, 
    	      String ucfActivityFlag3, 
    	      String ucfActivityFlag4, 
    	      String ucfActivityFlag5, 
    	      String ucfActivityVch2551, 
    	      String ucfActivityVch2552, 
    	      String ucfActivityVch2553, 
    	      String ucfActivityVch40001, 
    	      String ucfActivityVch40002)
    	      {
		// Create a new package activity object
		PackageActivity activity = new PackageActivity(	activityName, activityDescription, 
	      												ucfActivityVch1, 
	      												ucfActivityVch2, 
	      												ucfActivityFlag1, 
	      												false, 
	      												ucfActivityVch3, 
	      												ucfActivityVch4, 
	      												ucfActivityVch5, 
	      												ucfActivityVch6, 
	      												ucfActivityVch7, 
	      												ucfActivityVch8, 
	      												ucfActivityVch9, 
	      												ucfActivityVch10, 
	      												ucfActivityVch11, 
	      												ucfActivityVch12, 
	      												ucfActivityVch13, 
	      												ucfActivityVch14, 
	      												ucfActivityVch15, 
	      												ucfActivityNum1, 
	      												ucfActivityNum2, 
	      												ucfActivityNum3, 
	      												ucfActivityNum4, 
	      												ucfActivityNum5, 
	      												ucfActivityDate1, 
	      												ucfActivityDate2, 
	      												ucfActivityDate3, 
	      												ucfActivityDate4, 
	      												ucfActivityDate5, 
	      												ucfActivityFlag2, 
	      												ucfActivityFlag3, 
	      												ucfActivityFlag4, 
	      												ucfActivityFlag5, 
	      												ucfActivityVch2551, 
	      												ucfActivityVch2552, 
	      												ucfActivityVch2553, 
	      												ucfActivityVch40001, 
	      												ucfActivityVch40002

	                                               );
    	      

		// Validate the Package Activity Objects
		// will throw a runtime exception if there is error
		packageActivityValidator.validate(activity);

		// Check for duplicate records
		List list = packageActivityDao.selectInsensitive(activity.getActivityName());

		// The name is matched case-insensitively, so "Drill" blocks an insert of "DRILL". Only a
		// single match that is obsolete gets the reactivation message. Any other match gets the
		// plain duplicate error.
		if(!list.isEmpty()) {

				// The list is known to be non-empty at this point, so get(0) cannot fail. The
				// obsolete test looks only at this first row.
				PackageActivity preExistingActivity = (PackageActivity) list.get(0);

				// if only one existing obsolete record is found then offer to reactivate it
				// if more than one is found then error
				if(list.size() <= 1 && preExistingActivity.isObsolete())    
					message.raiseError("MFI_52985");
				else
					message.raiseError("MFI_20380");
			}
		
		else{
			// Store the package Activity in the DB
			// set last action to INSERTED when calling the DAO
			// set the update user id
			activity.setLastAction(StringUtils.upperCase("INSERTED"));
			// No update timestamp is set on this new object, so save() below takes its insert
			// branch.
			activity.setUpdateUserId(ContextUtil.getUsername());
			packageActivityDao.save(activity);
		}
	}

	/**
	 * Updates and unarchives a Package Activity. 
	 */


	public void updatePackageActivity(String activityName, String activityDescription, String obsoleteRecordFlag, 
    	      String ucfActivityVch1, 
    	      String ucfActivityVch2, 
    	      String ucfActivityFlag1, 
    	      String ucfActivityVch3, 
    	      String ucfActivityVch4, 
    	      String ucfActivityVch5, 
    	      String ucfActivityVch6, 
    	      String ucfActivityVch7, 
    	      String ucfActivityVch8, 
    	      String ucfActivityVch9, 
    	      String ucfActivityVch10, 
    	      String ucfActivityVch11, 
    	      String ucfActivityVch12, 
    	      String ucfActivityVch13, 
    	      String ucfActivityVch14, 
    	      String ucfActivityVch15, 
    	      Double ucfActivityNum1, 
    	      Double ucfActivityNum2, 
    	      Double ucfActivityNum3, 
    	      Double ucfActivityNum4, 
    	      Double ucfActivityNum5, 
    	      Date ucfActivityDate1, 
    	      Date ucfActivityDate2, 
    	      Date ucfActivityDate3, 
    	      Date ucfActivityDate4, 
    	      Date ucfActivityDate5, 
    	      String ucfActivityFlag2, 
    	      String ucfActivityFlag3, 
    	      String ucfActivityFlag4, 
    	      String ucfActivityFlag5, 
    	      String ucfActivityVch2551, 
    	      String ucfActivityVch2552, 
    	      String ucfActivityVch2553, 
    	      String ucfActivityVch40001, 
    	      String ucfActivityVch40002)
    	      {

		// Create a new package activity object
		PackageActivity activity = new PackageActivity( activityName, activityDescription, 
				     										ucfActivityVch1, 
				     										ucfActivityVch2, 
				     										ucfActivityFlag1, 
				     										"Y".equals(obsoleteRecordFlag), 
				     										ucfActivityVch3, 
				     										ucfActivityVch4, 
				     										ucfActivityVch5, 
				     										ucfActivityVch6, 
				     										ucfActivityVch7, 
				     										ucfActivityVch8, 
				     										ucfActivityVch9, 
				     										ucfActivityVch10, 
				     										ucfActivityVch11, 
				     										ucfActivityVch12, 
				     										ucfActivityVch13, 
				     										ucfActivityVch14, 
				     										ucfActivityVch15, 
				     										ucfActivityNum1, 
				     										ucfActivityNum2, 
				     										ucfActivityNum3, 
				     										ucfActivityNum4, 
				     										ucfActivityNum5, 
				     										ucfActivityDate1, 
				     										ucfActivityDate2, 
				     										ucfActivityDate3, 
				     										ucfActivityDate4, 
				     										ucfActivityDate5, 
				     										ucfActivityFlag2, 
				     										ucfActivityFlag3, 
				     										ucfActivityFlag4, 
				     										ucfActivityFlag5, 
				     										ucfActivityVch2551, 
				     										ucfActivityVch2552, 
				     										ucfActivityVch2553, 
				     										ucfActivityVch40001, 
				     										ucfActivityVch40002
															);

		// Validate the activity Objects
		// will throw a runtime exception if there is error
		packageActivityValidator.validate(activity);

		// retrieve the activity from the DB
		PackageActivity activityToUpdate = packageActivityDao.select(activity.getActivityName());

		//  The activity already exists so update its properties
		if (activityToUpdate != null) {
			// update the activity
			activityToUpdate.updateWithValuesFrom(activity);

			// set last action to Update when calling the DAO
			// set the updateUserId
			activityToUpdate.setLastAction(StringUtils.upperCase("UPDATED"));
			// activityToUpdate was loaded from the database and carries a timestamp when the row
			// has one. In that case save() runs an update rather than a second insert.
			activityToUpdate.setUpdateUserId(ContextUtil.getUsername());
			packageActivityDao.save(activityToUpdate);
		}
		else {
				// The lookup is an exact-name select, so a name differing only in case ends up
				// here as not found.
				message.raiseError("MFI_20381");
		}
	}

	/**
	 * Deletes a activity only if they are not contained in other tables. 
	 * If they are contained in other tables then its OBSOLETE_RECORD_FLAG is set as 'Y'. 
	 */


	public void deletePackageActivity(String activityName) {

		// Create an activity object
		PackageActivity activity = new PackageActivity(activityName);

		// Validate the activity Objects
		// will throw a runtime exception if there is error
		packageActivityValidator.validate(activity);

		// Pre-existing activity
		PackageActivity preExistingActivity = packageActivityDao.select(activity.getActivityName());

		// The delete path uses the exact-name select, unlike the case-insensitive duplicate check
		// done on insert.
		if (preExistingActivity != null) {

			// The last action is set before the delete so that the DELETED value travels with the
			// record passed to the delete statement.
			preExistingActivity.setLastAction("DELETED");

			try {
				// A foreign-key violation means other rows still refer to this activity. In that
				// case the row is kept and marked obsolete instead of removed.
				packageActivityDao.delete(preExistingActivity);
			}  catch (DataIntegrityViolationException fkConstraint) {
				//if a FK constraint prevents the deletion then simply set the 
				//record to obsolete
				preExistingActivity.setObsolete(true);
				// Setting the timestamp here guarantees save() takes its update branch. Without
				// it, save() could try to insert a row that already exists.
				preExistingActivity.setUpdateTimestamp(new Date());
				preExistingActivity.setUpdateUserId(ContextUtil.getUsername());
				packageActivityDao.save(preExistingActivity);
				logger.debug(fkConstraint.getMessage());
				// showMessage is used instead of raiseError because a soft delete counts as a
				// completed operation.
				message.showMessage("MFI_53688");
			}
		} else {
			// This is the same not-found code that updatePackageActivity uses.
			message.raiseError("MFI_20381");
		}
	}


	public void setPackageActivityValidator(
			PackageActivityValidator packageActivityValidator) {
		this.packageActivityValidator = packageActivityValidator;   
	}

	public void setMessage(
			IMessage message) {
		this.message = message;   
	}

	public void setPackageActivityDao(IPackageActivityDao packageActivityDao) {
		this.packageActivityDao = packageActivityDao;
	}
}
