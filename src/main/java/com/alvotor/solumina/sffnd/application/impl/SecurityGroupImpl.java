package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Holds no state besides the collaborator references below, and no method other than the setters
 * assigns them.
 */
public class SecurityGroupImpl implements ISecurityGroup
{
	/**
	 * Receives only debug-level entries, each carrying an exception that a catch block then
	 * converts into a user message or an obsolete-flag fallback.
	 */
	private Log logger = LogFactory.getLog(SecurityGroupImpl.class);
	/**
	 * Every validation failure and duplicate-key error is reported through this by message key,
	 * with raiseError or showMessage, so it has to be set even on paths that normally succeed.
	 */
	private IMessage message = null;
	private ISecurityGroupDao securityGroupDao = null;
	/**
	 * Used only for the SECURITY_GROUP_ASSIGNMENT privilege check in the three user-assignment
	 * methods.
	 */
	private IUser privilege = null;
	private IDateUtils dateUtils = null;
	/**
	 * Supplies the client's short date format, which is used to print a group's expiration date in
	 * the error raised by the user-assignment checks.
	 */
	private IParameters parameters = null;
	/**
	 * Read only by insertSecurityGroupType for its mandatory-field check; this class has no setter
	 * for it.
	 */
	@Reference
	private IValidator validator = null;
	/**
	 * Used by the work-plan methods to open a new plan update before a plan past its first version
	 * or revision is changed.
	 */
	@Reference
	private IPlanOfd planOfd = null;
	/**
	 * Used to refresh the tool after the work-plan methods open a new plan update.
	 */
	@Reference
	private IEvent event = null;

	/**
	 * insertSecurityGroup - New SecurityGroup Records into Security Group
	 */
	public void insertSecurityGroup(
		String securityGroup,
		Date expirationDate,
        String issuingAgency,
		String securityGroupType,
		String securityGroupDescription,
		String ucfSecurityGroupVch1,
		String ucfSecurityGroupVch2,
		String ucfSecurityGroupVch3,
		String ucfSecurityGroupVch4,
		String ucfSecurityGroupVch5,
		String ucfSecurityGroupVch6,
		String ucfSecurityGroupVch7,
		String ucfSecurityGroupVch8,
		String ucfSecurityGroupVch9,
		String ucfSecurityGroupVch10,
		String ucfSecurityGroupVch11,
		String ucfSecurityGroupVch12,
		String ucfSecurityGroupVch13,
		String ucfSecurityGroupVch14,
		String ucfSecurityGroupVch15,
		Number ucfSecurityGroupNumber1,
		Number ucfSecurityGroupNumber2,
		Number ucfSecurityGroupNumber3,
		Number ucfSecurityGroupNumber4,
		Number ucfSecurityGroupNumber5,
		Date ucfSecurityGroupDate1,
		Date ucfSecurityGroupDate2,
		Date ucfSecurityGroupDate3,
		Date ucfSecurityGroupDate4,
		Date ucfSecurityGroupDate5,
		String ucfSecurityGroupFlag1,
		String ucfSecurityGroupFlag2,
		String ucfSecurityGroupFlag3,
		String ucfSecurityGroupFlag4,
		String ucfSecurityGroupFlag5)
	{
		// Short form of the insert: forwards every argument unchanged and passes null for the five
		// trailing fields that only the long overload accepts.
		insertSecurityGroup(
			securityGroup,
			expirationDate,
			issuingAgency,
			securityGroupType,
			securityGroupDescription,
			ucfSecurityGroupVch1,
			ucfSecurityGroupVch2,
			ucfSecurityGroupVch3,
			ucfSecurityGroupVch4,
			ucfSecurityGroupVch5,
			ucfSecurityGroupVch6,
			ucfSecurityGroupVch7,
			ucfSecurityGroupVch8,
			ucfSecurityGroupVch9,
			ucfSecurityGroupVch10,
			ucfSecurityGroupVch11,
			ucfSecurityGroupVch12,
			ucfSecurityGroupVch13,
			ucfSecurityGroupVch14,
			ucfSecurityGroupVch15,
			ucfSecurityGroupNumber1,
			ucfSecurityGroupNumber2,
			ucfSecurityGroupNumber3,
			ucfSecurityGroupNumber4,
			ucfSecurityGroupNumber5,
			ucfSecurityGroupDate1,
			ucfSecurityGroupDate2,
			ucfSecurityGroupDate3,
			ucfSecurityGroupDate4,
			ucfSecurityGroupDate5,
			ucfSecurityGroupFlag1,
			ucfSecurityGroupFlag2,
			ucfSecurityGroupFlag3,
			ucfSecurityGroupFlag4,
			ucfSecurityGroupFlag5,
			null, null, null, null, null);
	}

	/**
	 * Full insert; the creating user is taken from the security context rather than from a
	 * parameter.
	 */
	public void insertSecurityGroup(
			String securityGroup,
			Date expirationDate,
	        String issuingAgency,
			String securityGroupType,
			String securityGroupDescription,
			String ucfSecurityGroupVch1,
			String ucfSecurityGroupVch2,
			String ucfSecurityGroupVch3,
			String ucfSecurityGroupVch4,
			String ucfSecurityGroupVch5,
			String ucfSecurityGroupVch6,
			String ucfSecurityGroupVch7,
			String ucfSecurityGroupVch8,
			String ucfSecurityGroupVch9,
			String ucfSecurityGroupVch10,
			String ucfSecurityGroupVch11,
			String ucfSecurityGroupVch12,
			String ucfSecurityGroupVch13,
			String ucfSecurityGroupVch14,
			String ucfSecurityGroupVch15,
			Number ucfSecurityGroupNumber1,
			Number ucfSecurityGroupNumber2,
			Number ucfSecurityGroupNumber3,
			Number ucfSecurityGroupNumber4,
			Number ucfSecurityGroupNumber5,
			Date ucfSecurityGroupDate1,
			Date ucfSecurityGroupDate2,
			Date ucfSecurityGroupDate3,
			Date ucfSecurityGroupDate4,
			Date ucfSecurityGroupDate5,
			String ucfSecurityGroupFlag1,
			String ucfSecurityGroupFlag2,
			String ucfSecurityGroupFlag3,
			String ucfSecurityGroupFlag4,
			String ucfSecurityGroupFlag5,
			String ucfSecurityGroupVch2551,
			String ucfSecurityGroupVch2552,
			String ucfSecurityGroupVch2553,
			String ucfSecurityGroupVch40001,
			String ucfSecurityGroupVch40002)
		{
			// Read once and passed to the DAO as the record's user column.
			String userName = ContextUtil.getUsername();

			try
			{
				 // The DAO expects userName right after issuingAgency, so the argument order
				 // differs from this method's own parameters; keep the two lists aligned when
				 // adding fields.
				 securityGroupDao.insertSecurityGroup(
					 securityGroup,
					 expirationDate,
			         issuingAgency,
					 userName,
					 securityGroupType,
					 securityGroupDescription,
					 ucfSecurityGroupVch1,
					 ucfSecurityGroupVch2,
					 ucfSecurityGroupVch3,
					 ucfSecurityGroupVch4,
					 ucfSecurityGroupVch5,
					 ucfSecurityGroupVch6,
					 ucfSecurityGroupVch7,
					 ucfSecurityGroupVch8,
					 ucfSecurityGroupVch9,
					 ucfSecurityGroupVch10,
					 ucfSecurityGroupVch11,
					 ucfSecurityGroupVch12,
					 ucfSecurityGroupVch13,
					 ucfSecurityGroupVch14,
					 ucfSecurityGroupVch15,
					 ucfSecurityGroupNumber1,
					 ucfSecurityGroupNumber2,
					 ucfSecurityGroupNumber3,
					 ucfSecurityGroupNumber4,
					 ucfSecurityGroupNumber5,
					 ucfSecurityGroupDate1,
					 ucfSecurityGroupDate2,
					 ucfSecurityGroupDate3,
					 ucfSecurityGroupDate4,
					 ucfSecurityGroupDate5,
					 ucfSecurityGroupFlag1,
					 ucfSecurityGroupFlag2,
					 ucfSecurityGroupFlag3,
					 ucfSecurityGroupFlag4,
					 ucfSecurityGroupFlag5,
					 ucfSecurityGroupVch2551,
					 ucfSecurityGroupVch2552,
					 ucfSecurityGroupVch2553,
					 ucfSecurityGroupVch40001,
					 ucfSecurityGroupVch40002
				 );

				 // Sits inside the try block, so the policy is refreshed only when the insert
				 // succeeds; after a duplicate key the catch block runs instead.
				 SQLSecurityManager.getInstance().refreshSecurityPolicy();
			}
			catch (DataIntegrityViolationException exception)
			{
				logger.debug(exception.getMessage(),exception);
				// A duplicate or constraint-breaking insert is reported as a message key instead
				// of letting the Spring exception reach the caller.
				message.raiseError("MFI_20380");
			}

		}

	/**
	 * updateSecurityGroup - update record into Security Group
	 */
	public void updateSecurityGroup(
		String securityGroup,
		Date expirationDate,
        String issuingAgency,
		String obsoleteRecordFlag,
		String securityGroupType,
		String securityGroupDescription,
		String ucfSecurityGroupVch1,
		String ucfSecurityGroupVch2,
		String ucfSecurityGroupVch3,
		String ucfSecurityGroupVch4,
		String ucfSecurityGroupVch5,
		String ucfSecurityGroupVch6,
		String ucfSecurityGroupVch7,
		String ucfSecurityGroupVch8,
		String ucfSecurityGroupVch9,
		String ucfSecurityGroupVch10,
		String ucfSecurityGroupVch11,
		String ucfSecurityGroupVch12,
		String ucfSecurityGroupVch13,
		String ucfSecurityGroupVch14,
		String ucfSecurityGroupVch15,
		Number ucfSecurityGroupNumber1,
		Number ucfSecurityGroupNumber2,
		Number ucfSecurityGroupNumber3,
		Number ucfSecurityGroupNumber4,
		Number ucfSecurityGroupNumber5,
		Date ucfSecurityGroupDate1,
		Date ucfSecurityGroupDate2,
		Date ucfSecurityGroupDate3,
		Date ucfSecurityGroupDate4,
		Date ucfSecurityGroupDate5,
		String ucfSecurityGroupFlag1,
		String ucfSecurityGroupFlag2,
		String ucfSecurityGroupFlag3,
		String ucfSecurityGroupFlag4,
		String ucfSecurityGroupFlag5)
	{

		// Short form of the update: forwards all arguments and passes null for the five trailing
		// fields, so through this overload those columns are written with null rather than left
		// alone, as far as the DAO writes what it receives.
		updateSecurityGroup(
			securityGroup,
			expirationDate,
	        issuingAgency,
			obsoleteRecordFlag,
			securityGroupType,
			securityGroupDescription,
			ucfSecurityGroupVch1,
			ucfSecurityGroupVch2,
			ucfSecurityGroupVch3,
			ucfSecurityGroupVch4,
			ucfSecurityGroupVch5,
			ucfSecurityGroupVch6,
			ucfSecurityGroupVch7,
			ucfSecurityGroupVch8,
			ucfSecurityGroupVch9,
			ucfSecurityGroupVch10,
			ucfSecurityGroupVch11,
			ucfSecurityGroupVch12,
			ucfSecurityGroupVch13,
			ucfSecurityGroupVch14,
			ucfSecurityGroupVch15,
			ucfSecurityGroupNumber1,
			ucfSecurityGroupNumber2,
			ucfSecurityGroupNumber3,
			ucfSecurityGroupNumber4,
			ucfSecurityGroupNumber5,
			ucfSecurityGroupDate1,
			ucfSecurityGroupDate2,
			ucfSecurityGroupDate3,
			ucfSecurityGroupDate4,
			ucfSecurityGroupDate5,
			ucfSecurityGroupFlag1,
			ucfSecurityGroupFlag2,
			ucfSecurityGroupFlag3,
			ucfSecurityGroupFlag4,
			ucfSecurityGroupFlag5,
		null, null, null, null, null);

	}

	/**
	 * Full update; unlike insert it has no catch block, so a DataIntegrityViolationException from
	 * the DAO propagates to the caller.
	 */
	public void updateSecurityGroup(
		String securityGroup,
		Date expirationDate,
        String issuingAgency,
		String obsoleteRecordFlag,
		String securityGroupType,
		String securityGroupDescription,
		String ucfSecurityGroupVch1,
		String ucfSecurityGroupVch2,
		String ucfSecurityGroupVch3,
		String ucfSecurityGroupVch4,
		String ucfSecurityGroupVch5,
		String ucfSecurityGroupVch6,
		String ucfSecurityGroupVch7,
		String ucfSecurityGroupVch8,
		String ucfSecurityGroupVch9,
		String ucfSecurityGroupVch10,
		String ucfSecurityGroupVch11,
		String ucfSecurityGroupVch12,
		String ucfSecurityGroupVch13,
		String ucfSecurityGroupVch14,
		String ucfSecurityGroupVch15,
		Number ucfSecurityGroupNumber1,
		Number ucfSecurityGroupNumber2,
		Number ucfSecurityGroupNumber3,
		Number ucfSecurityGroupNumber4,
		Number ucfSecurityGroupNumber5,
		Date ucfSecurityGroupDate1,
		Date ucfSecurityGroupDate2,
		Date ucfSecurityGroupDate3,
		Date ucfSecurityGroupDate4,
		Date ucfSecurityGroupDate5,
		String ucfSecurityGroupFlag1,
		String ucfSecurityGroupFlag2,
		String ucfSecurityGroupFlag3,
		String ucfSecurityGroupFlag4,
		String ucfSecurityGroupFlag5,
		String ucfSecurityGroupVch2551,
		String ucfSecurityGroupVch2552,
		String ucfSecurityGroupVch2553,
		String ucfSecurityGroupVch40001,
		String ucfSecurityGroupVch40002)
	{

		String userName = ContextUtil.getUsername();

		// The DAO takes the securityGroup key after the five flag fields, not first, and userName
		// after issuingAgency; shifting any argument here would write values to the wrong columns.
		securityGroupDao.updateSecurityGroup(
			expirationDate,
	        issuingAgency,
			userName,
			obsoleteRecordFlag,
			securityGroupType,
			securityGroupDescription,
			ucfSecurityGroupVch1,
			ucfSecurityGroupVch2,
			ucfSecurityGroupVch3,
			ucfSecurityGroupVch4,
			ucfSecurityGroupVch5,
			ucfSecurityGroupVch6,
			ucfSecurityGroupVch7,
			ucfSecurityGroupVch8,
			ucfSecurityGroupVch9,
			ucfSecurityGroupVch10,
			ucfSecurityGroupVch11,
			ucfSecurityGroupVch12,
			ucfSecurityGroupVch13,
			ucfSecurityGroupVch14,
			ucfSecurityGroupVch15,
			ucfSecurityGroupNumber1,
			ucfSecurityGroupNumber2,
			ucfSecurityGroupNumber3,
			ucfSecurityGroupNumber4,
			ucfSecurityGroupNumber5,
			ucfSecurityGroupDate1,
			ucfSecurityGroupDate2,
			ucfSecurityGroupDate3,
			ucfSecurityGroupDate4,
			ucfSecurityGroupDate5,
			ucfSecurityGroupFlag1,
			ucfSecurityGroupFlag2,
			ucfSecurityGroupFlag3,
			ucfSecurityGroupFlag4,
			ucfSecurityGroupFlag5,
			securityGroup,
			ucfSecurityGroupVch2551,
			ucfSecurityGroupVch2552,
			ucfSecurityGroupVch2553,
			ucfSecurityGroupVch40001,
			ucfSecurityGroupVch40002
			);
		
		// Runs after every update that returns normally, so the cached policy reflects the changed
		// expiration or obsolete flag.
		SQLSecurityManager.getInstance().refreshSecurityPolicy();
	}

	/**
	 * Removes a group, or marks it obsolete when other rows still reference it.
	 */
	public void deleteSecurityGroup(String securityGroup)
    {
	    // Read before the try because the fallback in the catch block stamps the obsolete update
	    // with this user.
	    String userName = ContextUtil.getUsername();

		try
		{
			securityGroupDao.deleteSecurityGroup(securityGroup);
		}
		catch (DataIntegrityViolationException exception)
		{
			 // The three-argument DAO update marks the group obsolete with "Y" instead of deleting
			 // it, and showMessage informs the user without raising an error.
			 securityGroupDao.updateSecurityGroup("Y", userName, securityGroup);
			 logger.debug(exception.getMessage(),exception);
			 message.showMessage("MFI_53688");
		}
 		// Runs whether the row was deleted or only marked obsolete, since both change what the
 		// policy must enforce.
 		SQLSecurityManager.getInstance().refreshSecurityPolicy();
    }

	/**
	 * Assigns a user to a group over an optional date window, checking privilege, self-assignment,
	 * window order and the group's expiration before writing.
	 */
	public void insertUserSecurityGroup(
		String userId,
		String securityGroup,
		Date effectiveStartDate,
		Date effectiveEndDate)
	{
		// The privilege check runs first, so a user without SECURITY_GROUP_ASSIGNMENT is reported
		// before any date is examined.
		if (!privilege.hasPrivilege("SECURITY_GROUP_ASSIGNMENT"))
        {
            message.raiseError("PRIVILEGE_VIOLATION", "SECURITY_GROUP_ASSIGNMENT");
        }

        // Blocks assigning a group to the user who is signed in; StringUtils.equals treats two
        // nulls as equal and a null against a name as unequal.
        if (StringUtils.equals(userId, ContextUtil.getUsername()))
        {
	        message.raiseError("MFI_C648A3F4D74344F5B32581B64C83BBFD");
        }

		// Only applies when both dates are given; equal start and end pass because after is
		// strict.
		if (effectiveStartDate != null && effectiveEndDate != null
			&& effectiveStartDate.after(effectiveEndDate))
		{
			message.raiseError("MFI_13858923BD8F4866A37741E4C55EEA58");
		}

        // The expiration lookup is skipped when both dates are null, so an open-ended assignment
        // is never compared with the group's expiration.
        if ( effectiveStartDate != null || effectiveEndDate != null )
        {
			// A null expiration means the group has no limit, and the nested checks are skipped.
			Date expDate = securityGroupDao.selectSecurityGroupExpirationDate( securityGroup );
			if ( expDate != null )
			{
				// The formatter is built from the client session's short date format, so the
				// message shows the date the way that client enters dates.
				SimpleDateFormat sdf = new SimpleDateFormat(
						parameters.getClientSessionParameter("@ShortDateFormat") );
				String expDateString = sdf.format(expDate);
				
				if ( effectiveStartDate != null )
				{
					// before is strict: a group that expires on day 10 rejects a window starting
					// on day 11 but accepts one starting on day 10.
					if ( expDate.before(effectiveStartDate) )
						message.raiseError("MFI_EDB8CEE757004AB684EC27FC6215473B",expDateString);
				}
				
				if ( effectiveEndDate != null )
				{
					// The same rule applies to the end date, e.g. expiration on day 10 and an end
					// date on day 12 raises the error even when the start is valid.
					if ( expDate.before(effectiveEndDate) )
						message.raiseError("MFI_EDB8CEE757004AB684EC27FC6215473B",expDateString);
				}
			}
        }
        
        // Set the null date to 01/01/9999
        if (effectiveEndDate == null)
        {
        	// Runs after the expiration checks, so the sentinel end date that replaces a null end
        	// is never compared with the group's expiration.
        	try
        	{
        		// A null end date is stored as a far-future sentinel so the row always has an end
        		// date; the literal must be in the format SoluminaUtils.parseDate expects.
        		effectiveEndDate=SoluminaUtils.parseDate("01/01/9999");
        	}
        	catch (ParseException e)
        	{
        		// A parse failure is only logged, which leaves effectiveEndDate null for the
        		// insert below.
        		logger.debug(e.getMessage(),e);
        	}
        }
		try
		{
			 // The current username is passed as the creating user, separate from the userId being
			 // assigned.
			 securityGroupDao.insertUserSecurityGroup(
				userId,
				securityGroup,
				ContextUtil.getUsername(),
				effectiveStartDate,
				effectiveEndDate
				);
		}
		catch (DataIntegrityViolationException exception)
		{
			 logger.debug(exception.getMessage(),exception);
			 message.raiseError("MFI_20380");
		}
 		// Runs after the try/catch, so the policy is refreshed even when the insert was reported
 		// as a duplicate.
 		SQLSecurityManager.getInstance().refreshSecurityPolicy();
    }

	/**
	 * Removes a user's assignment to a group after the same privilege and self-change checks as
	 * insert, then refreshes the policy.
	 */
	public void deleteUserSecurityGroup(String userId, String securityGroup)
	{
		if (!privilege.hasPrivilege("SECURITY_GROUP_ASSIGNMENT"))
        {
            message.raiseError("PRIVILEGE_VIOLATION", "SECURITY_GROUP_ASSIGNMENT");
        }

        // Uses its own message key for the self-change case.
        if (StringUtils.equals(userId, ContextUtil.getUsername()))
        {
	        message.raiseError("MFI_1C5B1CE0AB94451F99D5D137581F6E97");
        }
		securityGroupDao.deleteUserSecurityGroup(userId, securityGroup);
 		SQLSecurityManager.getInstance().refreshSecurityPolicy();
    }

	/**
	 * Changes the date window of an existing assignment with the same checks and end-date
	 * defaulting as insertUserSecurityGroup.
	 */
	public void updateUserSecurityGroup(
		String userId,
		String securityGroup,
		Date effectiveStartDate,
		Date effectiveEndDate)
    {
		if (!privilege.hasPrivilege("SECURITY_GROUP_ASSIGNMENT"))
        {
            message.raiseError("PRIVILEGE_VIOLATION", "SECURITY_GROUP_ASSIGNMENT");
        }

		String userName = ContextUtil.getUsername();

		// The username read for the audit column is reused for the self-change check instead of
		// being read from the context twice.
		if (StringUtils.equals(userId, userName))
        {
	        message.raiseError("MFI_AB9F270D7E2B4C0CA2283C60B8DC5F96");
        }

		if (effectiveStartDate != null && effectiveEndDate != null
			&& effectiveStartDate.after(effectiveEndDate))
		{
			message.raiseError("MFI_13858923BD8F4866A37741E4C55EEA58");
		}

        // Same expiration rule as insert: a window starting or ending after the group's expiration
        // date is rejected, and the check is skipped when both dates are null.
        if ( effectiveStartDate != null || effectiveEndDate != null )
        {
			Date expDate = securityGroupDao.selectSecurityGroupExpirationDate( securityGroup );
			if ( expDate != null )
			{
				SimpleDateFormat sdf = new SimpleDateFormat(
						parameters.getClientSessionParameter("@ShortDateFormat") );
				String expDateString = sdf.format(expDate);
				
				if ( effectiveStartDate != null )
				{
					if ( expDate.before(effectiveStartDate) )
						message.raiseError("MFI_EDB8CEE757004AB684EC27FC6215473B",expDateString);
				}
				
				if ( effectiveEndDate != null )
				{
					if ( expDate.before(effectiveEndDate) )
						message.raiseError("MFI_EDB8CEE757004AB684EC27FC6215473B",expDateString);
				}
			}
        }
        
        // Set the null date to 01/01/9999
        if (effectiveEndDate == null)
        {
        	try
        	{
        		effectiveEndDate=SoluminaUtils.parseDate("01/01/9999");
        	}
        	catch (ParseException e)
        	{
        		logger.debug(e.getMessage(),e);
        	}
        }

		 // The modifying user and the new dates come first, and the userId and securityGroup pair
		 // identifies the row; there is no duplicate-key handling here, so DAO exceptions
		 // propagate.
		 securityGroupDao.updateUserSecurityGroup(
			userName,
			effectiveStartDate,
			effectiveEndDate,
			userId,
			securityGroup
			);
  		 SQLSecurityManager.getInstance().refreshSecurityPolicy();
    }

	/**
	 * Forwards with null external ERP and PLM numbers.
	 */
	public void insertItemSecurityGroup(String partNumber, String securityGroup)
	{
		 insertItemSecurityGroup(partNumber, securityGroup, null, null);
	}

	/**
	 * Links a part to a group, marks the item record, then pushes the group to dependent records
	 * of the part.
	 */
	public void insertItemSecurityGroup(
		String partNumber,
		String securityGroup,
		String externalErpNo,
		String externalPlmNo)
	{
		String userName = ContextUtil.getUsername();
		try
	    {
		    // The external ERP and PLM numbers are stored on the link and are what the "UDV"
		    // delete check counts later.
		    securityGroupDao.insertItemSecurityGroup(
				partNumber,
				securityGroup,
				userName,
				externalErpNo,
				externalPlmNo);

	    }
		catch(DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
	        message.raiseError("MFI_20380");
		}

	    // Runs after the try/catch, so it is reached whenever the catch returns, including after a
	    // duplicate-key error.
	    securityGroupDao.updateSecurityGroupInItem(
			partNumber, 
			securityGroup, 
			"Insert");

	    // Runs inline on the caller's thread; see insertSecurityGroupAsynchronous for the records
	    // it updates.
	    insertSecurityGroupAsynchronous(
			securityGroup,
			partNumber,
			userName
			);
    }

	/**
	 * Forwards with a null calledFrom, which skips the external-number check.
	 */
	public void deleteItemSecurityGroup(String partNumber, String securityGroup)
	{
		deleteItemSecurityGroup(partNumber, securityGroup, null);
	}

	/**
	 * Unlinks a part from a group; callers that pass "UDV" are blocked while the link still
	 * carries external ERP or PLM numbers.
	 */
	public void deleteItemSecurityGroup(
		String partNumber, 
		String securityGroup, 
		String calledFrom)
	{
		// "Udv".toUpperCase() is "UDV", so the match is case-sensitive against "UDV": a caller
		// passing "Udv" or "udv" skips the check.
		if (StringUtils.isNotEmpty(calledFrom) 
			&& StringUtils.equals(calledFrom, "Udv".toUpperCase()))
		{
			Number itemSecGrpExternalErpPlmNoCount = 
				securityGroupDao.selectItemSecGrpExternalErpPlmCount(
					partNumber,
					securityGroup);

			// Any count above zero, e.g. one link holding an ERP number, raises the error with the
			// group name; intValue would throw if the DAO returned null.
			if (itemSecGrpExternalErpPlmNoCount.intValue() > 0)
	        {
	            message.raiseError("MFI_1DE17BD757294777A367C9B27C284464", securityGroup );
	        }
		}

        // The link row is removed first, then the item record is updated, then dependent records
        // are updated, matching the reverse of the insert path.
        securityGroupDao.deleteItemSecurityGroup(
			partNumber,
			securityGroup);

        securityGroupDao.updateSecurityGroupInItem(
			partNumber,
			securityGroup,
			"DELETE");

		// Propagates the removal inline to tools, operations, plans, holds and as-worked records
		// of the part.
		deleteSecurityGroupAsynchronous(
			partNumber, 
			securityGroup, 
			"DELETE");
	}

	/**
	 * Creates a group type after requiring a non-empty type code.
	 */
	public void insertSecurityGroupType(
		String securityGroupType, 
		String securityGroupTypeDescription)
	{
		validator.checkMandatoryField("Security Group Type", securityGroupType);

		String userName = ContextUtil.getUsername();

		try
		{
			// New types are stored with obsolete flag "N"; a duplicate type becomes the
			// duplicate-key message.
			securityGroupDao.insertSecurityGroupType(
				securityGroupType,
				securityGroupTypeDescription,
				"N",
				userName);
		}
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
			message.raiseError("MFI_20380");
		}
	}

	/**
	 * Updates description and obsolete flag; no duplicate-key handling, so DAO exceptions
	 * propagate.
	 */
	public void updateSecurityGroupType(
		String securityGroupType, 
		String securityGroupTypeDescription, 
		String obsoleteRecordFlag)
	{
		String userName = ContextUtil.getUsername();

		securityGroupDao.updateSecurityGroupType(
			securityGroupType,
			securityGroupTypeDescription, 
			obsoleteRecordFlag,
			userName);
	}

	/**
	 * Deletes a group type, falling back to marking it obsolete when it is still referenced.
	 */
	public void deleteSecurityGroupType(String securityGroupType)
	{
		String userName = ContextUtil.getUsername();

		try
		{
			securityGroupDao.deleteSecurityGroupType(securityGroupType);
		}
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
			// Uses the three-argument DAO update to set the obsolete flag "Y" with this user, then
			// shows, rather than raises, the message.
			securityGroupDao.updateSecurityGroupType("Y", userName, securityGroupType);
			message.showMessage("MFI_53688");
		}
	}

	/**
	 * Creates an issuing agency, stored with obsolete flag "N"; duplicates become the
	 * duplicate-key message.
	 */
	public void insertIssuingAgency(
		String issuingAgency, 
		String issuingAgencyDescription)
	{
		String userName = ContextUtil.getUsername();

		try
		{
			securityGroupDao.insertIssuingAgency(
				issuingAgency,
				issuingAgencyDescription,
				"N",
				userName);
		}
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
			message.raiseError("MFI_20380");
		}
	}

	/**
	 * Updates description and obsolete flag; DAO exceptions propagate.
	 */
	public void updateIssuingAgency(
		String issuingAgency, 
		String issuingAgencyDescription, 
		String obsoleteRecordFlag)
	{
		String userName = ContextUtil.getUsername();

		securityGroupDao.updateIssuingAgency(
			issuingAgency,
			issuingAgencyDescription, 
			obsoleteRecordFlag,
			userName);
	}

	/**
	 * Same delete-or-obsolete pattern as group types: a referenced agency is flagged "Y" and the
	 * user gets a message instead of an error.
	 */
	public void deleteIssuingAgency(String issuingAgency)
	{
		String userName = ContextUtil.getUsername();

		try
		{
			securityGroupDao.deleteIssuingAgency(issuingAgency);
		}
		catch (DataIntegrityViolationException exception)
		{
			securityGroupDao.updateIssuingAgency("Y", userName, issuingAgency);
			logger.debug(exception.getMessage(),exception);
			message.showMessage("MFI_53688");
		}
	}

	/**
	 * Unlinks a group from a bill of material by bomId and then updates the BOM record; there is
	 * no catch, so DAO exceptions propagate.
	 */
	public void deleteMbomSecurityGroup(
		String bomNumber,
		String manufacturingBomChange,
		String securityGroup, 
		String inheritedSecurityGroupFlag, 
		String bomId)
	{
        securityGroupDao.deleteMbomSecurityGroup(
	        bomId, 
	        securityGroup);
        
        securityGroupDao.updateSecurityGroupInBOM(
	        bomId,
	        securityGroup,
	        "DELETE"
	        );
	}

	/**
	 * Links a group to a bill of material by bomId and updates the BOM record.
	 */
	public void insertMbomSecurityGroup(
		String bomNumber,
		String manufacturingBomChange,
        String securityGroup,
        String bomId)
	{
        String userName = ContextUtil.getUsername();

        try
        {
	        securityGroupDao.insertMbomSecurityGroup(
				bomId,
				securityGroup,
				userName);

			// Inside the try with the insert, so a duplicate link skips the BOM update and goes
			// straight to the error.
			securityGroupDao.updateSecurityGroupInBOM(
				bomId,
				securityGroup,
				"Insert");


        }
        catch(DataIntegrityViolationException dive)
        {
			logger.debug(dive.getMessage(),dive);
            message.raiseError("MFI_20380");
        }

	}

	/**
	 * Links a group to a work plan, first opening a new plan update when the plan is past its
	 * first version or revision.
	 */
	public void insertWorkPlanSecurityGroup(
		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String inheritedSecurityGroupFlag,
        String securityGroup,
        Number planUpdtNo)
    {
		String userName = ContextUtil.getUsername();

        // Starts as the caller's update number; a different value at the end means a new plan
        // update was opened.
        Number newPlanUpdtNo = planUpdtNo;

        boolean planRevisionOrVersionGreaterThanOneFlag =
        	isPlanRevisionOrVersionGreaterThanOne(planVersion, planRevision);

        if (planRevisionOrVersionGreaterThanOneFlag)
        {
			// Opens a plan update tagged "Security Group", and the returned number is used for the
			// insert so the link belongs to that update.
			newPlanUpdtNo = planOfd.startPlanUpdate(
					planId,
					"0",
					"PART",
					"0",
					"0",
					"0",
					planVersion,
					planRevision,
					planAlterations,
					null,
					"Security Group");
        }

		try
		{
				// Uses the possibly new update number, so the link and the plan update it belongs
				// to stay paired.
				securityGroupDao.insertWorkPlanSecurityGroup(
        					planId,
        					newPlanUpdtNo,
        					securityGroup,
        					userName);
		}
		catch (DataIntegrityViolationException exception)
         {
				logger.debug(exception.getMessage(),exception);
        		message.raiseError("MFI_20380");
         }


		// Runs after the try/catch, so it is reached whenever the catch returns, even after a
		// duplicate-key error.
		securityGroupDao.updateSecurityGroupInPlan(
			planId,
        	newPlanUpdtNo,
        	securityGroup,
			"Insert");

        // A new plan update was started, so refresh the tool
        if (newPlanUpdtNo.intValue() != planUpdtNo.intValue())
        {
            // Compares with intValue, so planUpdtNo must not be null; e.g. caller 3 and returned 4
            // triggers the refresh, while returned 3 does not.
            event.refreshTool();
        }
    }

	/**
	 * Removes a group from a work plan, opening a plan update under the same version and revision
	 * rule as insert.
	 */
	public void deleteWorkPlanSecurityGroup(
 		String planId,
		Number planVersion,
		Number planRevision,
		Number planAlterations,
		String inheritedSecurityGroupFlag,
        String securityGroup,
        Number planUpdtNo)
    {
        Number newPlanUpdtNo = planUpdtNo;

        boolean planRevisionOrVersionGreaterThanOneFlag =
			isPlanRevisionOrVersionGreaterThanOne(planVersion, planRevision);

        if (planRevisionOrVersionGreaterThanOneFlag)
        {
            newPlanUpdtNo = planOfd.startPlanUpdate(
					planId,
					"0",
					"PART",
					"0",
					"0",
					"0",
					planVersion,
					planRevision,
					planAlterations,
					null,
					"Security Group");
        }

        // Deletes the link under the possibly new update number, then updates the plan record
        // under the same number.
        securityGroupDao.deleteWorkPlanSecurityGroup(
                planId,
                newPlanUpdtNo,
                securityGroup);
    
        securityGroupDao.updateSecurityGroupInPlan(
                planId,
                newPlanUpdtNo,
                securityGroup,
                "DELETE");
        
        // A new plan update was started, so refresh the tool
        if (newPlanUpdtNo.intValue() != planUpdtNo.intValue())
        {
            event.refreshTool();
        }
    }

	/**
	 * Decides whether a plan change needs a new plan update.
	 */
	protected boolean isPlanRevisionOrVersionGreaterThanOne(Number planVersion, Number planRevision)
	{
	    // True when either value exceeds SoluminaConstants.ONE_NUMBER; both are compared by
	    // intValue, so a revision of 2.7 compares as 2, and a null argument throws
	    // NullPointerException.
	    return (planRevision.intValue() > SoluminaConstants.ONE_NUMBER.intValue() || planVersion.intValue() > SoluminaConstants.ONE_NUMBER.intValue());
	}

	/**
	 * Links a group to a work order and then updates the order and its holds.
	 */
	public void insertOrderSecurityGroup(
		String orderNumber, 
		String securityGroup)
	{
        String userName = ContextUtil.getUsername();

        try
        {
	        securityGroupDao.insertOrderSecurityGroup(
				orderNumber,
				securityGroup,
				userName);

        }
        catch (DataIntegrityViolationException exception)
        {
			logger.debug(exception.getMessage(),exception);
            message.raiseError("MFI_20380");
        }
        
        // Runs after the try/catch, so it is reached whenever the catch returns; the order record
        // is updated before its holds.
        securityGroupDao.updateSecurityGroupInWorkOrder(
			orderNumber,
			securityGroup,
			"Insert");

        securityGroupDao.updateSecurityGroupInWOHolds(
			orderNumber,
			securityGroup,
			"Insert");
	}
	
	public void insertOrderSecurityGroupAsynchronous(
		String orderId, 
		String userName,
		String calledFrom)
	{
	}

	public void deleteOrderSecurityGroupAsynchronous(
		String orderId, 
		String securityGroup, 
		String calledFrom)
	{
	}
	
	/**
	 * Unlinks a group from a work order, then updates the order and its holds with "DELETE"; DAO
	 * exceptions propagate.
	 */
	public void deleteOrderSecurityGroup(
		String orderNumber, 
		String securityGroup)
	{
        securityGroupDao.deleteOrderSecurityGroup(
			orderNumber, 
			securityGroup);

		securityGroupDao.updateSecurityGroupInWorkOrder(
			orderNumber,
			securityGroup,
			"DELETE");

		securityGroupDao.updateSecurityGroupInWOHolds(
			orderNumber,
			securityGroup,
			"DELETE");
	}
	
	/**
	 * Propagates a new item-group link to records that use the part; despite its name it runs
	 * synchronously on the caller's thread.
	 */
	public void insertSecurityGroupAsynchronous(
		String securityGroup, 
		String partNumber, 
		String userName)
	{
		// The item type decides only whether the tool record is touched; other parts skip that
		// step but still get every later update.
		String itemType = securityGroupDao.selectItemType(partNumber);
		// StringUtils.equals tolerates a null item type, which simply matches neither value.
		if (StringUtils.equals(itemType, "TOOL") 
				|| StringUtils.equals(itemType, "MACHINE"))
		{
	       securityGroupDao.updateSecurityGroupInTool(
			   partNumber,
			   securityGroup,
			   "Insert");
    	}

	       // These updates run for every item type, keyed by part number, in the order shown, each
	       // with the "Insert" action.
	       securityGroupDao.updateSecurityGroupInPlanOperationItem(
			   partNumber,
			   securityGroup,
			   "Insert"); 

	       securityGroupDao.updateSecurityGroupInPlanOperationTool(
			   partNumber,
			   securityGroup,
			   "Insert"); 
	       
	       securityGroupDao.updateSecurityGroupInOperationTool(
			   partNumber,
			   securityGroup,
			   "Insert"); 

			securityGroupDao.updateSecurityGroupInHolds(
				partNumber, 
				securityGroup, 
				"Insert");

	       securityGroupDao.updateSecurityGroupInAsWorkedBom(
			   partNumber,
			   securityGroup,
			   "Insert"); 
	       
	       securityGroupDao.updateSecurityGroupInAsWorkedItem(
			   partNumber,
			   securityGroup,
			   "Insert"); 

	}

	/**
	 * Mirror of insertSecurityGroupAsynchronous with the "DELETE" action; the calledFrom argument
	 * is not read here.
	 */
	public void deleteSecurityGroupAsynchronous(
		String partNumber, 
		String securityGroup, 
		String calledFrom)
	{
		String itemType = securityGroupDao.selectItemType(partNumber);
		// Tools and machines are cleared from the tool record on delete, as on the insert path.
		if (StringUtils.equals(itemType, "TOOL")
				|| StringUtils.equals(itemType, "MACHINE"))
		{
	       securityGroupDao.updateSecurityGroupInTool(
			   partNumber,
			   securityGroup,
			   "DELETE");
    	}
		
       // Clears operation items as well as the other dependent records, each keyed by part number.
       securityGroupDao.updateSecurityGroupInOperationItem(
			   partNumber,
			   securityGroup,
			   "DELETE");

       securityGroupDao.updateSecurityGroupInPlanOperationItem(
			   partNumber,
			   securityGroup,
			   "DELETE"); 

       securityGroupDao.updateSecurityGroupInPlanOperationTool(
			   partNumber,
			   securityGroup,
			   "DELETE"); 

       securityGroupDao.updateSecurityGroupInOperationTool(
			   partNumber,
			   securityGroup,
			   "DELETE"); 

	   securityGroupDao.updateSecurityGroupInHolds(
			   partNumber, 
			   securityGroup,
			   "DELETE");

       securityGroupDao.updateSecurityGroupInAsWorkedBom(
			   partNumber,
			   securityGroup,
			   "DELETE"); 

       securityGroupDao.updateSecurityGroupInAsWorkedItem(
			   partNumber,
			   securityGroup,
			   "DELETE"); 

	}		

	/**
	 * Links a group to one discrepancy line and then updates the discrepancy and work-order holds
	 * for that line.
	 */
	public void insertDiscrepancySecurityGroup(
		String discrepancyId, 
		Number discrepancyLineNumber, 
		String securityGroup)
	{
		String userName = ContextUtil.getUsername();

        try
        {
        	securityGroupDao.insertDiscrepancySecurityGroup(
				discrepancyId, 
				discrepancyLineNumber,
				securityGroup, 
				userName);
        }
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
            message.raiseError("MFI_20380");
		}
        
        securityGroupDao.updateSecurityGroupInDiscrepancy(
			discrepancyId, 
			discrepancyLineNumber,
			securityGroup,
			"Insert");

        // This overload of the holds update takes the discrepancy id and line number, unlike the
        // order version that takes an order number.
        securityGroupDao.updateSecurityGroupInWOHolds(
			discrepancyId, 
			discrepancyLineNumber,
			securityGroup,
			"Insert");
	}

	/**
	 * Unlinks a group from a discrepancy line and updates the same two records with "DELETE"; DAO
	 * exceptions propagate.
	 */
	public void deleteDiscrepancySecurityGroup(
		String discrepancyId, 
		Number discrepancyLineNumber, 
		String inheritedSecurityGroupFlag,
		String securityGroup)
	{
        securityGroupDao.deleteDiscrepancySecurityGroup(
			discrepancyId, 
			discrepancyLineNumber,
			securityGroup);

		securityGroupDao.updateSecurityGroupInDiscrepancy(
			discrepancyId, 
			discrepancyLineNumber,
			securityGroup,
			"DELETE");

        securityGroupDao.updateSecurityGroupInWOHolds(
			discrepancyId, 
			discrepancyLineNumber,
			securityGroup,
			"DELETE");
	}

	public void insertMandateSecurityGroup(
		String mandateId, 
		String securityGroup)
	{
	}

	public void deleteMandateSecurityGroup(
		String mandateId, 
		String inheritedSecurityGroupFlag, 
		String securityGroup)
	{
	}

	public void insertMandateSecurityGroupAsynchronous(
		String mandateId, 
		String userName,
		String calledFrom)
	{
	}
	
	public void insertInspectionPlanSecurityGroup(
		String inspectionPlanId, 
		Number inspectionPlanRevision, 
        String securityGroup)
    {
    }
	
	public void deleteInspectionPlanSecurityGroup(
		String inspectionPlanId, 
		Number inspectionPlanRevision, 
        String securityGroup, 
        String inheritedSecurityGroupFlag)
    {
	}
	
	/**
	 * Links a group to an inspection definition identified by item, owner code and revision, then
	 * updates the definition.
	 */
	public void insertInspDefinitionSecurityGroup(
		String itemId, 
		String ownerCode, 
		Number inspectionDefinitionRevision,
        String securityGroup)
	{
		String userName = ContextUtil.getUsername();
		
		try
		{
        securityGroupDao.insertInspDefSecurityGroup(
			itemId, 
			ownerCode,
    		inspectionDefinitionRevision,
    		securityGroup,
			userName);
        }	
		catch (DataIntegrityViolationException exception)
         {
				logger.debug(exception.getMessage(),exception);
        		message.raiseError("MFI_20380");
         }
		
        // Runs after the try/catch, so it is reached whenever the catch returns, even after a
        // duplicate-key error.
        securityGroupDao.updateSecurityGroupInInspDef(		
			itemId, 
			ownerCode,
			inspectionDefinitionRevision,
			securityGroup,
			"Insert");
	}
	
	/**
	 * Unlinks a group from an inspection definition and updates it with "DELETE"; DAO exceptions
	 * propagate.
	 */
	public void deleteInspDefinitionSecurityGroup(
		String itemId,
		String ownerCode,
        Number inspectionDefinitionRevision,
        String inheritedSecurityGroupFlag,
        String securityGroup)
	{
        securityGroupDao.deleteInspDefSecurityGroup(
			itemId, 
			ownerCode,
			inspectionDefinitionRevision,
			securityGroup);
        
        securityGroupDao.updateSecurityGroupInInspDef(
				itemId, 
				ownerCode,
				inspectionDefinitionRevision,
				securityGroup,
				"DELETE");
    
	}
	
	public void insertCaSecurityGroup(String caId, String securityGroup)
    {
	}
	
	public void deleteCaSecurityGroup(
		String caId, 
		String inheritedSecurityGroupFlag, 
		String securityGroup)
	{
	}

	public void insertCaRequestSecurityGroup(
		String caRequestId, 
		String securityGroup)
    {
	}
	
	public void deleteCaRequestSecurityGroup(
		String caRequestId, 
		String inheritedSecurityGroupFlag, 
		String securityGroup)
	{
	}
	
	/**
	 * Links a group to an inspection order and updates the order inside one try block.
	 */
	public void insertInspectionOrderSecurityGroup(
		String inspectionOrderId,
		String securityGroup)
	{
		String userName = ContextUtil.getUsername();
		try
        {
        	securityGroupDao.insertInspectionOrderSecurityGroup(
				inspectionOrderId,
				securityGroup,
				userName);

        	// Inside the try, so a duplicate link skips this update and goes straight to the
        	// error.
        	securityGroupDao.updateSecurityGroupInInspectionOrder(
				inspectionOrderId,
				securityGroup,
				"Insert");


        }
        catch(DataIntegrityViolationException dive)
        {
			logger.debug(dive.getMessage(),dive);
            message.raiseError("MFI_20380");
        }
	}
	
	/**
	 * Unlinks a group from an inspection order and updates the order with "DELETE"; DAO exceptions
	 * propagate.
	 */
	public void deleteInspectionOrderSecurityGroup(
		String inspectionOrderId, 
		String securityGroup,
		String inheritedSecurityGroupFlag)
	{
		securityGroupDao.deleteInspectionOrderSecurityGroup(
			inspectionOrderId, 
			securityGroup);

		securityGroupDao.updateSecurityGroupInInspectionOrder(
			inspectionOrderId,
			securityGroup,
			"DELETE");
    }
	
	public void insertInspOrderSecurityGroupAsynchronous(
		String inspectionOrderId, 
		String userName,
		String calledFrom)
	{
	}

	public void deleteInspOrderSecurityGroupAsynchronous(
		String inspectionOrderId, 
		String securityGroup, 
		String calledFrom)
	{
	}
	
	/**
	 * Links a group to a multimedia object, copying the object's tag, revision and type from its
	 * stored row, then updates the object, its classification, standard-operation jobs and, for
	 * file calls, the slides that embed it.
	 */
	@Override
	public void insertMultiMediaSecurityGroup(
		String objectId, 
		String securityGroup, 
		String calledFrom)
	{	
		String userName = ContextUtil.getUsername();	

		// The map is read without a null check, so the object row has to exist or the get calls
		// below fail.
		Map mmInfo = securityGroupDao.selectObjectInformation(objectId);

		String objectTag = (String)mmInfo.get("OBJECT_TAG");
		String objectRevision = (String)mmInfo.get("OBJECT_REV");
		String objectType = (String)mmInfo.get("OBJECT_TYPE");

		try
		{
			// All following updates share this try, so a duplicate link skips every later step.
			securityGroupDao.insertMultiMediaSecurityGroup(
				objectId,
				objectRevision,
				objectTag,
	            objectType,
	            securityGroup,
	            userName);

	        securityGroupDao.updateSecurityGroupInMultiMediaObject(
				objectId,
				securityGroup,
				"Insert");

	        securityGroupDao.updateSecurityGroupInClassification(
				objectId,
				securityGroup,
				"Insert");

	        // Only standard-operation objects have group jobs: the group is first inherited by
	        // those jobs, then the override update is applied.
	        if(StringUtils.equals(objectType, "STDOPER")) 
	        {
	        	//inheritance
	        	securityGroupDao.inheritSecurityGroupInGroupJob(securityGroup, objectId);

	        	//override
	        	securityGroupDao.updateSecurityGroupInGroupJob(
	        			objectId, 
	        			securityGroup, 
	        			"Insert");	        	
	        }

			// contains matches "File" anywhere in calledFrom, e.g. "FileUpload" also triggers the
			// slide update.
			if (StringUtils.contains(calledFrom,"File"))
			{
				updateSlideObjectSecurityGroup(objectId, objectTag, securityGroup, "Insert");
			}
		}
		catch (DataIntegrityViolationException exception)
		{
			logger.debug(exception.getMessage(),exception);
			// Callers whose calledFrom contains "3D Models" or "DNC" get only the debug log for a
			// duplicate; all others receive the error.
			if (!(StringUtils.contains(calledFrom,"3D Models") || StringUtils.contains(calledFrom,"DNC")))
			{
				message.raiseError("MFI_20380");
			}
		}
	}
	
	/**
	 * Unlinks a group from a multimedia object and reverses the same updates as the insert path.
	 */
	@Override
	public void deleteMultiMediaSecurityGroup(
		String objectId,
		String inheritedSecurityGroupFlag, 
		String securityGroup, 
		String calledFrom)
	{
		Map mmInfo = securityGroupDao.selectObjectInformation(objectId);

		String objectTag = (String)mmInfo.get("OBJECT_TAG");
		String objectType = (String)mmInfo.get("OBJECT_TYPE");

	    securityGroupDao.deleteMultiMediaSecurityGroup(
			objectId, 
			securityGroup);

	    securityGroupDao.updateSecurityGroupInMultiMediaObject(
				objectId,
				securityGroup,
				"DELETE");

	    securityGroupDao.updateSecurityGroupInClassification(
				objectId,
				securityGroup,
				"DELETE");
	    
        // For standard operations the inherited job link is removed before the override update,
        // mirroring the insert order.
        if(StringUtils.equals(objectType, "STDOPER")) 
        {
        	//inheritance
        	securityGroupDao.deleteGroupJobSecurityGroup(securityGroup, objectId);
	        	
        	//override
        	securityGroupDao.updateSecurityGroupInGroupJob(
        			objectId, 
        			securityGroup, 
        			"DELETE");	        	
        }

		// Uses equals, so only a calledFrom of exactly "File" updates slides on delete, while the
		// insert path accepts any value containing "File".
		if (StringUtils.equals(calledFrom,"File"))
		{
			updateSlideObjectSecurityGroup(objectId, objectTag, securityGroup, "DELETE");
		}
	}
	
	/**
	 * Propagates a file's group change to each slide object that refers to the file, unless
	 * another file under that slide still carries a group.
	 */
	private void updateSlideObjectSecurityGroup(
		String objectId, 
		String objectTag, 
		String securityGroup,
		String calledFrom)
	{
		// Reads the file's group column, which both callers reach only after updating the
		// multimedia object, and copies it onto each affected slide below.
		Map row = securityGroupDao.selectObjectInformation(objectId);

		String concatedSecurityGroup = (String)row.get("SECURITY_GROUP");

		// Each row describes one slide object that refers to this file; an empty list leaves
		// nothing to update.
		List slideObjectList = securityGroupDao.selectSlideObjectReferFile(objectId);
		Iterator slideObjectIter = slideObjectList.iterator();

		while(slideObjectIter.hasNext())
		{

			Map row2 = (Map)slideObjectIter.next();

			String slideObjectId = (String)row2.get("OBJECT_ID");
			String slideObjectTag = (String)row2.get("OBJECT_TAG");
			String slideObjectRevision = (String)row2.get("OBJECT_REV");
			String slideObjectType = (String)row2.get("OBJECT_TYPE");

			// Checked per slide with the file's tag; when another file under the slide carries a
			// group, that slide is left unchanged.
			boolean isOtherFileWithSecurityGroup = securityGroupDao.selectOtherFileWithSecurityGroupExists(
				slideObjectId, 
				objectTag);

			//This means there is no OTHER File with security under the same slide object
			if (!isOtherFileWithSecurityGroup)
			{	
				// Any value other than "Insert", including "DELETE", takes the delete branch.
				if (StringUtils.equals(calledFrom,"Insert"))
				{
					securityGroupDao.insertMultiMediaSecurityGroup(
						slideObjectId,
						slideObjectRevision,
						slideObjectTag,
						slideObjectType,
						securityGroup,
						ContextUtil.getUsername());
				}
				else
				{	
					// Removes only this group from the slide.
					securityGroupDao.deleteSlideSecurityGroup(
						slideObjectId, 
						securityGroup);
				}
				// Both updates write the file's combined group value onto the slide after the add
				// or remove.
				securityGroupDao.updateSecurityGroupWithEmbeddedObjectId(
					concatedSecurityGroup, 
					slideObjectId);

				securityGroupDao.updateSecurityGroupInObjectClassification(
					concatedSecurityGroup,
					slideObjectId);
			}
		}
	}
	
	public void insertUnitSecurityGroup(
		String orderId, 
		String lotId, 
		String serialId,
        String securityGroup)
	{
	}
	
	public void deleteUnitSecurityGroup(
		String orderId, 
		String lotId, 
		String serialId, 
		String securityGroup, 
		String inheritedSecurityGroupFlag)
	{
	}
	
	/**
	 * Clears the part's item-group links only when selectItemRevisionExists reports false for the
	 * given part and change.
	 */
	public void deleteItemSecurityGroups(
	    String partNumber,
	    String partChange)
	{
		// When it reports true, the method does nothing.
		boolean partRevisionExists = securityGroupDao.selectItemRevisionExists(
			partNumber, 
			partChange);
	
		if (!partRevisionExists)
		{
			// The one-argument DAO delete is keyed by part number alone, so it removes every group
			// link of the part.
			securityGroupDao.deleteItemSecurityGroup(partNumber);	
		}
	}

	/**
	 * The setters below store the collaborators used throughout the class; none of them checks for
	 * null.
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setSecurityGroupDao(ISecurityGroupDao securityGroupDao)
	{
		this.securityGroupDao = securityGroupDao;
	}

	public void setPrivilege(IUser privilege)
	{
		this.privilege = privilege;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

}
