/*
 * Administers dated parameter values, keyed by location and parameter name, each with an
 * effective-from date and an optional effective-to date. Reads pass the DAO rows through and add
 * one all-null row when the DAO returns nothing. Inserts and updates parse the date strings,
 * reject a range whose end comes before its start, and reject overlaps with existing periods. An
 * insert may also shorten its own open end, or close an open-ended existing row, so that the two
 * periods meet. Changes require the MI_CONFIG privilege through the validator.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IMiConstantsParamsAdmin;
import com.alvotor.solumina.sffnd.dao.IMiConstantsParamsAdminDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MiConstantsParamsAdminImpl implements IMiConstantsParamsAdmin{

	/**
	 * These fields are public but are also filled by the setters at the end; all four must be set
	 * before use.
	 */
	public IMiConstantsParamsAdminDao constantParaDao;
	protected IValidator validator;
	public IMessage message;
	public IDateUtils dateUtils;
	
	/**
	 * Copies the DAO rows into a new list. When the DAO returns none, one map with all seven
	 * column keys set to null is added, so the result always holds at least one row.
	 */
	public List getConstantParamsAdminValue(String whereClause)
	{
		List resultList = new ArrayList();
		List constantParamsList = constantParaDao.selectConstantsParamsAdminValues(whereClause);
		ListIterator constantParamsIterator = constantParamsList.listIterator();
		
		while( constantParamsIterator.hasNext()){
			
			Map map = (Map)constantParamsIterator.next();
			resultList.add(map);
		}
		if(constantParamsList.isEmpty())
		{
			Map constantParamsMap = new HashMap();
			constantParamsMap.put("LOCATION_NO", null);
			constantParamsMap.put("PARAMETER_NAME", null);
			constantParamsMap.put("PARAMETER_VALUE", null);
			constantParamsMap.put("EFFECTIVE_FROM_DATE", null);
			constantParamsMap.put("EFFECTIVE_TO_DATE", null);
			constantParamsMap.put("PARAMETER_DESCRIPTION", null);
			constantParamsMap.put("TIME_STAMP", null);
			resultList.add(constantParamsMap);
			
		}
		return resultList;
	}
	
	/**
	 * The null last argument skips the 'ANY' location rule in the full overload.
	 */
	public void insertConstantParamsAdminValue (String locationNo,String paramsName, String paramsValue,
			String paramsDesc, String fromDate, String toDate)
	{
		insertConstantParamsAdminValue(
				 locationNo,
				 paramsName,
				 paramsValue,
				 paramsDesc,
				 fromDate,
				 toDate,
				 null ); // No restriction on the location
	}
	
	public void insertConstantParamsAdminValue (String locationNo,String paramsName, String paramsValue,
			String paramsDesc, String fromDate, String toDate, String locationMustBeAny)
	{
		validator.checkUserPrivilege("MI_CONFIG");
		// Any end date rewritten by this method is formatted as MM/dd/yyyy before it reaches the
		// DAO; fromDate is passed on as received.
		SimpleDateFormat dtFormat = new SimpleDateFormat("MM/dd/yyyy");
		String msgText = null;
		Date newFromDate = null;
		Date newToDate = null;

		try {
			// A ParseException is rethrown as a SoluminaException that carries only its message.
			newFromDate = SoluminaUtils.parseDate(fromDate);
			newToDate   = SoluminaUtils.parseDate(toDate);
		} catch (ParseException e) {
			throw new SoluminaException(e.getMessage());
		}

		if (newToDate != null && newToDate.before(newFromDate) ) {
			message.raiseError("MFI_270727BB038D4693ADE070AC734DFDD2");
		}

		// A row with the same location, name and from-date string is a duplicate. All later steps,
		// including the 'ANY' rule, run only in the else branch.
		if (constantParaDao.selectDuplicateConstantParams(locationNo, paramsName, fromDate) ) {
			message.raiseError("MFI_20380");
        } else {
        if(StringUtils.equals(locationMustBeAny, "Y"))
        {
        	if( !StringUtils.equalsIgnoreCase(locationNo, "ANY"))
        	{
        		message.raiseError("MFI_4EB3B325AA3C4650843DB3D748D28E3C");
        	}
        }


	            List existingConstantParams = constantParaDao.selectExistingConstantParams(locationNo, paramsName);

	            ListIterator constParamsInfoIt = existingConstantParams.listIterator();

	            while(constParamsInfoIt.hasNext()) {

	                Map row 		     = (Map) constParamsInfoIt.next();
	                Date oldFromDate = (Date) row.get("EFFECTIVE_FROM_DATE");
	                Date oldToDate   = (Date) row.get("EFFECTIVE_TO_DATE");

		                // Check for overlaps
		                if (dateUtils.checkDateOverLap(newFromDate, newToDate, oldFromDate, oldToDate) ) {
		                    message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
		                }

	                // An open-ended existing row is adjusted against the new one. If it starts
	                // later and the new row has no end, the new row's end becomes getPreviousDate
	                // of the old start. If it starts earlier, the old row is closed at
	                // getPreviousDate of the new start and updated by location, name and its old
	                // from date.
	                if (oldToDate == null) {
	                    if (oldFromDate.after(newFromDate) && newToDate == null) {
	                        newToDate = dateUtils.getPreviousDate(oldFromDate);
	                        toDate    = dtFormat.format(newToDate);
	                        msgText   = message.buildUnformattedMessage("", "MFI_FD6533EC8C1D486D887CF9F2C5BC0AC5", locationNo, paramsName, dtFormat.format(newFromDate), false);
	                    }
                        else if (oldFromDate.before(newFromDate)) {
                            oldToDate = dateUtils.getPreviousDate(newFromDate);
                            constantParaDao.updateConstParamsFromToDate(locationNo, paramsName, dtFormat.format(oldFromDate), dtFormat.format(oldToDate), dtFormat.format(oldFromDate));
                            msgText = message.buildUnformattedMessage("", "MFI_914D1B4358E74BDCB28DBDDB6761B542", locationNo, paramsName, dtFormat.format(newFromDate), false);
                        }
	                } else {
	                    // Against a closed row, a new start strictly between its from and to dates
	                    // is an overlap. A new open-ended row that starts before it is capped at
	                    // getPreviousDate of its start, and the loop stops there.
	                    if (newFromDate.after(oldFromDate) && newFromDate.before(oldToDate) ) {
	                        message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
	                    } else if (newFromDate.before(oldFromDate) && newToDate == null) {
	                        newToDate = dateUtils.getPreviousDate(oldFromDate);
	                        toDate    = dtFormat.format(newToDate);
	                        msgText   = message.buildUnformattedMessage("", "MFI_FD6533EC8C1D486D887CF9F2C5BC0AC5", locationNo, paramsName, dtFormat.format(newFromDate), false);
	                        break;
	                    }
	                }

	            }

	            constantParaDao.insertConstParamsAdminValue(locationNo, paramsName, paramsValue, paramsDesc, fromDate, toDate);

	            // msgText holds only the last adjustment notice built in the loop, and it is shown
	            // after the insert.
	            if ( StringUtils.isNotEmpty(msgText) ) {
	                message.showMessage("MFI_BE7C0B04671F4D1CA945930B3018F272", msgText);
	            }
	        }
	}


	/**
	 * Rows for location exactly 'ANY' cannot be deleted; this match is case-sensitive, unlike the
	 * insert rule.
	 */
	public void deleteConstantParamsAdminValue(String locationNo, String paramsName, String fromDate)
	{
		validator.checkUserPrivilege("MI_CONFIG");
		if ( StringUtils.equals(locationNo, "ANY") ) {
			message.raiseError("MFI_11BE341AD0844F52BD067E835D36C5FC");
		}

		constantParaDao.deleteConstParamsAdminValue(locationNo, paramsName, fromDate);
	}

	/**
	 * Uses the same parsing and date-order checks as insert, but never shortens a period: any
	 * overlap rejects the whole update.
	 */
	public void updateConstantParamsAdminValue (String locationNo,String paramsName, String paramsValue,
			String paramsDesc, String fromDate, String toDate)
	{

		validator.checkUserPrivilege("MI_CONFIG");
		Date newFromDate = null;
		Date newToDate   = null;
		boolean dateOverlap = false;

		try {
			newFromDate = SoluminaUtils.parseDate(fromDate);
			newToDate   = SoluminaUtils.parseDate(toDate);
		} catch (ParseException e) {
			throw new SoluminaException(e.getMessage());
		}

		if (newToDate != null && newToDate.before(newFromDate) ) {
			message.raiseError("MFI_270727BB038D4693ADE070AC734DFDD2");
		}

        List existingConstantParams = constantParaDao.selectExistingConstantParams(locationNo, paramsName);

        ListIterator constParamsInfoIt = existingConstantParams.listIterator();

        while(constParamsInfoIt.hasNext()) {

            Map row 		 = (Map) constParamsInfoIt.next();
            Date oldFromDate = (Date) row.get("EFFECTIVE_FROM_DATE");
            Date oldToDate   = (Date) row.get("EFFECTIVE_TO_DATE");

            // Rows whose from date equals the new from date are left out of the overlap test. One
            // overlapping row is enough to set the flag, though the loop still scans the rest.
            if (!dateUtils.areSameDates(newFromDate, oldFromDate) &&dateUtils.checkDateOverLap(newFromDate, newToDate, oldFromDate, oldToDate) ) {
            	dateOverlap = true;
            }
        }

        if(dateOverlap)
        {
        	message.raiseError("MFI_F1B02B3856134F038FC8EB394D4E051B");
        }
        else
        {
        	constantParaDao.updateConstParamsAdminValue (locationNo, paramsName, paramsValue, paramsDesc, fromDate, toDate);
        }

	}

	public IValidator getValidator()
	{
		return validator;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setConstantParaDao(IMiConstantsParamsAdminDao constantParaDao)
	{
		this.constantParaDao = constantParaDao;
	}


	public void setMessage(IMessage message)
	{
		this.message = message;
	}



	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}


}//end of MiConstantsParamsAdminImpl class
