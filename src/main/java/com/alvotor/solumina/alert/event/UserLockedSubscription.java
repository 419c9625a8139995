/*
 * Raises an alert when a change to the SFFND_USER table leaves that user locked. testDataCondition
 * filters by table and an exact action value, then asks the user DAO whether the user is locked.
 * If so, it adds user details, assigned suppliers, the latest login attempts and a link to the
 * event's column map before handing over to the base condition check. loadParameters later returns
 * that same column map without loading any entity.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.DataChangeEvent;
import com.alvotor.solumina.alert.DataEventSubscriptionImpl;
import com.alvotor.solumina.sfcore.dao.ILoginDao;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class UserLockedSubscription extends DataEventSubscriptionImpl
{
	public static final String EVENT_TYPE = "User Lock Alert";
	
	/**
	 * User service used for checking User isLocked flag
	 */
	private IUserDao userDao = SoluminaServiceLocator.locateService(IUserDao.class);
	/**
	 * These service lookups run once per instance during field initialisation, after the
	 * superclass constructor and before the rest of this constructor.
	 */
	private ILoginDao loginDao = SoluminaServiceLocator.locateService(ILoginDao.class);
	private IParameters parameters = SoluminaServiceLocator.locateService(IParameters.class);

	public UserLockedSubscription(AlertService svc, AlertNameDef sub) throws SQLException 
	{
		super(svc, sub);
		
		// testDataCondition compares this value with the event action by equality, so only events
		// whose action equals it pass.
		setActionMask(6);
		
		addTable("SFFND_USER");
	}

	/**
	 * Called from base class when the event is fired
	 * Values are copied only from the original change
	 */
	@Override
	protected Map loadParameters(DataChangeEvent dce)
	{
		// Returns the event's own column map, so it holds whatever appendAdditionalColumns put
		// there; no entity is loaded.
		return dce.getColumnValues();
	}

	@Override
	public boolean testDataCondition(DataChangeEvent dce)
	{
		boolean res = false;
		boolean isUserLocked = false;
		// Both table membership and an exact action match are required; otherwise the result stays
		// false and no DAO is called.
		if( hasTable(dce.getTable()) && getActionMask() == dce.getAction())
		{
			Set subscribedUserIds = getEventUsers();
			// With no subscribed users the lock lookup is skipped, isUserLocked stays false and no
			// alert is raised.
			if(!subscribedUserIds.isEmpty())
			{
				isUserLocked = userDao.isUserLocked( ( String )dce.getColumnValues().get( "USERID" ) );
			}

			if(isUserLocked)
			{
				// Enrichment runs before the base check so the base condition test receives the
				// extra columns and the ALERT_CONDITIONS text.
				appendAdditionalColumns(dce);
				dce.getColumnValues().put("ALERT_CONDITIONS", getConditionText());
				res = super.testDataCondition(dce);
			}
		}
		return res;
	}
	
	/*
	 * Adds user details, assigned suppliers and recent login attempts to the event columns
	 */
	public void  appendAdditionalColumns ( DataChangeEvent dce) 
	{
		Map cols = dce.getColumnValues();
		String userId = ( String )cols.get( "USERID" );
		// These defaults are the values written to the event when selectUserDetails finds no row
		// for the user.
		Number userLoginAttempt =  NumberUtils.INTEGER_ZERO;
		String firstName = "";
		String middleName = "";
		String lastName = "";
		String fullName = "";
		String workLocation = "";
		String workDepartment = "";
		String workCenter = "";
		String shift = "";
		String payrollId = "";
		String userClass = "";
		String emailAddress = "";
		String includeAllSuppliers = "";
		String to="";
		String dbAlias = parameters.getClientSessionParameter("@DbAlias");
		String bootId = parameters.getClientSessionParameter("@BootId");
		String linkToSolumina="";	
		// With an empty or null user id nothing is looked up and the event map is left unchanged.
		if(StringUtils.isNotEmpty(userId))
		{
			try
			{
				Map userDetails = loginDao.selectUserDetails( userId);
				userLoginAttempt = (Number) userDetails.get( "USER_LOGIN_ATTEMPT" );
				firstName = (String) userDetails.get( "FIRST_NAME" );
				middleName =  (String) userDetails.get( "MIDDLE_NAME" );
				lastName =  (String) userDetails.get( "LAST_NAME" );
				fullName = (String) userDetails.get( "FULL_NAME" );
				workLocation =  (String) userDetails.get( "WORK_LOC" );
				workDepartment =  (String) userDetails.get( "WORK_DEPT" );
				workCenter = (String) userDetails.get( "WORK_CENTER" );
				shift =  (String) userDetails.get( "SHIFT" );
				payrollId =  (String) userDetails.get( "PAYROLL_ID" );
				userClass = (String) userDetails.get( "USER_CLASS" );
				emailAddress =  (String) userDetails.get( "EMAIL_ADDRESS" );
				includeAllSuppliers =  (String) userDetails.get( "INCLUDE_ALL_SUPPLIERS" );
				to=emailAddress;
				
				// The link host comes from the session alias with "gateway" replaced by "boot".
				// The user id is embedded in the filter parameter, so the link targets this user
				// in the user management list.
				dbAlias= dbAlias.replace("gateway","boot");
				
				linkToSolumina=dbAlias+"/"+bootId+".tcwp?\\SysAdmin&@List=Users,@Group=User Management,@Filter=%28USERID%20%3D%20%27%27%27"+userId+"%27%27%27%29";	
				
			}
			catch( EmptyResultDataAccessException ers)
			{
				// If user details not present just move to next methods for User login attempt details
			}

			String supplierCodeList = "";
			String loginAttempttimeList = "";
			String ipAddressList ="";
			
			// Suppliers are listed only when INCLUDE_ALL_SUPPLIERS is not exactly "Y", which
			// includes null or a missing detail row. Codes are joined with ", ", e.g. A1 then B2
			// gives "A1, B2".
			if(!StringUtils.equals(includeAllSuppliers, "Y"))
			{
				
				List assignedSupplierList = loginDao.selectAssignedSupplier( userId );
				int i=0;
				Iterator assignedSupplierItr = assignedSupplierList.listIterator();
				while (assignedSupplierItr.hasNext())
				{
					
					Map assignedSupplierMap = (Map) assignedSupplierItr.next();
			
					String supplierCode = "";
					supplierCode = (String) assignedSupplierMap.get( "SUPPLIER_CODE" );
					
					if(i==0)
					{
						 supplierCodeList = supplierCode;}
					else
					{
						 supplierCodeList = supplierCodeList+", "+supplierCode;
					}
					i++;
				}
				
			}
			
			
			// Only the first three rows are used, in the order the DAO returns them; fewer rows
			// give shorter lists, and none leaves both lists empty.
			List userLoginAttemptDetails = loginDao.selectUserLoginAttemptDetails( userId);
			Iterator userLoginAttempItr = userLoginAttemptDetails.listIterator();

			for( int i=0; i<3;i++)
			{
				if(userLoginAttempItr.hasNext())
				{
					
					Map userLoginAttempMap = (Map) userLoginAttempItr.next();
					Date loginAttemptDate = (Date) userLoginAttempMap.get( "LOGIN_ATTEMPT_TIME" );
					String userIpAddress = (String) userLoginAttempMap.get( "IPADDRESS" );
					// Times are formatted as MM/dd/yyyy HH:mm:ss in the JVM default time zone.
					// Times and IP addresses are joined in step, so position n in each list refers
					// to the same attempt.
					DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					 String loginAttemptTime = df.format(loginAttemptDate);
					 
					 if(i==0)
					 {
						 loginAttempttimeList = loginAttemptTime;
						 ipAddressList = userIpAddress;
					 }
					 else
					 {
						 loginAttempttimeList = loginAttempttimeList+", "+loginAttemptTime;
						 ipAddressList = ipAddressList+", "+userIpAddress;
					 }
				
				}
			}
			// These puts go into the event's own map and overwrite existing values under the same
			// keys, including WORK_LOC, WORK_DEPT and WORK_CENTER from the original change.
			dce.getColumnValues().put("USER_LOGIN_ATTEMPT", userLoginAttempt);
			dce.getColumnValues().put("FIRST_NAME", firstName);
			dce.getColumnValues().put("MIDDLE_NAME", middleName);
			dce.getColumnValues().put("LAST_NAME", lastName);
			dce.getColumnValues().put("FULL_NAME", fullName);
			dce.getColumnValues().put("WORK_LOC", workLocation);
			dce.getColumnValues().put("WORK_DEPT", workDepartment);
			dce.getColumnValues().put("WORK_CENTER", workCenter);
			dce.getColumnValues().put("SHIFT", shift);
			dce.getColumnValues().put("PAYROLL_ID", payrollId);
			dce.getColumnValues().put("USER_CLASS", userClass);
			dce.getColumnValues().put("EMAIL_ADDRESS", emailAddress);
			dce.getColumnValues().put("SUPPLIER_CODE_LIST", supplierCodeList);
			dce.getColumnValues().put("LOGIN_ATTEMPT_TIME_LIST", loginAttempttimeList);
			dce.getColumnValues().put("IP_ADDRESS_LIST", ipAddressList);
			dce.getColumnValues().put("LINK_TO_SOLUMINA", linkToSolumina);
			
			
		}
		
	}
}
