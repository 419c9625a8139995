/*
 * Supplies header texts for reports from the report definition map that IReport returns.
 * getHeaderField turns a field name into the text for one header part, and getRaveReportHeader
 * gathers four of those into a one-row list. Each getHeaderField call fetches the definition
 * again, so building one header fetches it four times.
 */
package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.solumina.sfrpt.application.IRave;
import com.alvotor.solumina.sfrpt.application.IReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RaveImpl  implements IRave{
	IReport report = null;
	
	/**
	 * @param fieldName 
	 * @return header
	 */
	
	 public String getHeaderField(String fieldName) {
	
		Map soluminaReport = report.getReportDefinition();
		String companyLogoImageFlag = (String) soluminaReport.get("COMPANY_LOGO_IMAGE_FLAG");
		String companyLogoImageObjectId = (String) soluminaReport.get("COMPANY_LOGO_IMAGE_OBJECT_ID");
		String busUnitDivisionFlag = (String) soluminaReport.get( "BUS_UNIT_DIV_FLAG");
		String companyName = (String) soluminaReport.get( "COMPANY_NAME");
		String busUnitDivisionName = (String) soluminaReport.get( "BUS_UNIT_DIV_NAME");
		String parentCompanyShortNameFlag = (String) soluminaReport.get( "PARENT_COMPANY_SHORT_NAME_FLAG");
		String parentCompanyFullNameFlag = (String) soluminaReport.get( "PARENT_COMPANY_FULL_NAME_FLAG");
		String parentCompanyShortName = (String) soluminaReport.get( "PARENT_COMPANY_SHORT_NAME");
		String parentCompanyFullName = (String) soluminaReport.get( "PARENT_COMPANY_FULL_NAME");
		String proprietaryInformationFlag = (String) soluminaReport.get( "PROPRIETARY_INFO_FLAG");
		String proprietaryInformationStatement = (String) soluminaReport.get( "PROPRIETARY_INFO_STATEMENT");
		
		// The name is upper-cased before matching, so "company name" and "Company Name" both
		// match. An unknown name, or a part whose flag is not exactly "Y", returns null.
		fieldName = StringUtils.upperCase(fieldName);
		String headerField = null;
		if(StringUtils.equals(fieldName,StringUtils.upperCase("Company Logo")))
			{
				if( StringUtils.equals(companyLogoImageFlag,"Y"))
				{
					// When the logo flag is Y, the value is a markup string with the logo object
					// id inserted into it.
					headerField = "<UT=\"LinkInvoke(Slide(OBJECT_ID="+companyLogoImageObjectId+",@GlyphName=@InlineObject))\">";
				}
			}
		 
		else if(StringUtils.equals(fieldName,StringUtils.upperCase("Company Name")))
			{
				// With the division flag set to Y, the division name is appended after " - ";
				// otherwise only the company name is returned.
				if(StringUtils.equals(busUnitDivisionFlag,"Y"))
				{
					headerField = companyName+" - "+busUnitDivisionName;
				}
				else
				{
					headerField = companyName;
				}
			}
		
		else if(StringUtils.equals(fieldName,StringUtils.upperCase("Parent Company")))
			{
				// With only the short flag set, the short name is returned; with only the full
				// flag, the full name; with both, "short - full"; with neither, null.
				if(StringUtils.equals(parentCompanyShortNameFlag,"Y"))
				{
					if(StringUtils.equals(parentCompanyFullNameFlag,"Y"))
					{
						headerField = parentCompanyShortName+" - "+parentCompanyFullName;
					}
					else
					{
						headerField = parentCompanyShortName;
					}
				}
				else
				{
					if(StringUtils.equals(parentCompanyFullNameFlag,"Y"))
					{
						headerField = parentCompanyFullName;
					}
				}
		}
		
		else if(StringUtils.equals(fieldName,StringUtils.upperCase("Prop_Info")))
		{
	
			if(StringUtils.equals(proprietaryInformationFlag,"Y"))
			{
				headerField = proprietaryInformationStatement;
			}
		}
		
		return headerField;
	}

	public List getRaveReportHeader()
	{
		List  result = new ArrayList();
		Map row = new HashMap();
		
		// StringUtils.substring returns null for null input. It cuts the company name to 40
		// characters and the parent company to 125; the logo and proprietary text are not
		// shortened.
		row.put("COMPANY_NAME", StringUtils.substring(  getHeaderField("COMPANY NAME"),0,40));
		row.put("COMPANY_LOGO",  getHeaderField("COMPANY LOGO"));
		row.put("PARENT_COMPANY",StringUtils.substring( getHeaderField("PARENT COMPANY"),0,125));
		row.put("PROP_TEXT",  getHeaderField("PROP_INFO"));
		
		
		result.add(row);
		return result;
	}
	
	public void setReport(IReport report) {
		this.report = report;
	}	
}
