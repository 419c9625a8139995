package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IMiConstantsParamsAdmin {
	
	/**
	 * Values are looked up by hyperlink.
	 */
	public List getConstantParamsAdminValue(String aHyperLink);
	
	/**
	 * aConstantOld names the constant being replaced.
	 */
	public void insertConstantParamsAdminValue(String aConstantName, String aValue, String aGroupName, String aHyperLink,
			String aGroupCode, String aConstantOld);
	
	public void insertConstantParamsAdminValue(String aParameterCode, String aConstantName, String aValue, String aRemDescription,
			String aGroupName, String aHyperLink, String aGroupCode);
	
	/**
	 * A row is identified by parameter code, constant name and hyperlink together.
	 */
	public void deleteConstantParamsAdminValue(String aParameterCode, String aConstantName, String aHyperLink);
	
	public void updateConstantParamsAdminValue(String aParameterCode, String aConstantName, String aValue, String aRemDescription,
			String aGroupName, String aHyperLink);
	
}
