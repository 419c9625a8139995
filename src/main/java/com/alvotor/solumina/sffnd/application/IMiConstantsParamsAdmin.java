/*
 * Declares maintenance of dated constant parameters for a location: a select driven by a
 * caller-built whereClause, plus insert, update and delete. Delete identifies a row by locationNo,
 * paramsName and fromDate.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IMiConstantsParamsAdmin {
	
	public List getConstantParamsAdminValue(String whereClause);
	
	public void insertConstantParamsAdminValue(String locationNo, String paramsName, String paramsValue, String paramsDesc,
			String fromDate, String toDate);
	
	/**
	 * Same as the six-argument insert but with a trailing locationMustBeAny String.
	 */
	public void insertConstantParamsAdminValue(String locationNo, String paramsName, String paramsValue, String paramsDesc,
			String fromDate, String toDate, String locationMustBeAny);
	
	public void deleteConstantParamsAdminValue(String locationNo, String paramsName, String fromDate);
	
	public void updateConstantParamsAdminValue(String locationNo, String paramsName, String paramsValue, String paramsDesc,
			String fromDate, String toDate);
	
}
