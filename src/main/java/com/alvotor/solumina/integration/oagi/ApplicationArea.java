/*
 * Reads the sender identifiers, BOD ID and creation time from an OAGIS 9 ApplicationArea, taken
 * either from an already parsed XML object or from raw message text. The text constructor cuts the
 * ApplicationArea element out of the string, gives its opening tag the OAGIS 9 namespace and
 * parses it. If that yields nothing, applicationArea stays null and the getters instead scrape
 * each tag's text from the stored raw string. Every getter goes through getValue, which picks one
 * of these two paths and turns any exception into null.
 */
package com.alvotor.solumina.integration.oagi;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.integration.common.ConfirmationCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlCalendar;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaDocument;
import org.openapplications.oagis.x9.ApplicationAreaType;

/**
 * This class maps ApplicationArea properties defined in OAGIS 9 version
 * 
 */
public class ApplicationArea {

	/**
	 * Each constant's name is also the element name that the raw-text fallback in getValue
	 * searches for, so renaming a constant changes which tag is scraped.
	 */
	enum ApplicationAreaFields {
		LogicalID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getLogicalID().getStringValue();
			}
		},
		ComponentID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getComponentID().getStringValue();
			}
		},
		TaskID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getTaskID().getStringValue();
			}
		},
		ReferenceID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getReferenceID().getStringValue();
			}
		},
		ConfirmationCode {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getConfirmationCode().getStringValue();
			}
		},
		AuthorizationID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getSender().getAuthorizationID().getStringValue();
			}
		},
		BODID {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				return applicationArea.getBODID().getStringValue();
			}
		},
		CreationDateTime {
			@Override
			public Object getValueFromApplicationArea(ApplicationAreaType applicationArea) {
				// This constant returns a Date while the others return Strings;
				// getCreationDateTime accepts either one.
				return applicationArea.getCreationDateTime().getTime();
			}
		};

		public abstract Object getValueFromApplicationArea(ApplicationAreaType applicationArea);
	}

	private ApplicationAreaType applicationArea;
	/**
	 * Only the String constructor sets this, so an instance built from an XmlObject has no text to
	 * fall back on and returns null from its getters when applicationArea is null.
	 */
	private String inboundXmlText;

    private IOAGIUtils oagiUtils;
	
	public ApplicationArea(XmlObject inboundBod){
		this.oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
		XmlObject[] searchResult = oagiUtils.getObjectFromXpath(inboundBod, "//ApplicationArea",
				oagiUtils.getNamespaceDeclaration());
		if((searchResult != null)&&  (searchResult.length>0)){	
			this.applicationArea = (ApplicationAreaType) searchResult[0];
		}
	}
	
	public ApplicationArea(String inboundString){
		this.oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);
		// The raw text is stored before parsing, so the fallback still works when the fragment is
		// blank or fails to parse.
		inboundXmlText = inboundString;
		String applicationAreaString = getFormattedApplicationArea(inboundString);
		if(StringUtils.isNotBlank(applicationAreaString)){
			try {
				this.applicationArea = ApplicationAreaDocument.Factory.parse(applicationAreaString)
					.getApplicationArea();
			} catch (XmlException e) {
				// Parse errors are ignored; values are then read from the raw text.
			}
		}
	}

	/**
	 * Finds the first occurrence of tag and widens it back to the preceding '<' and forward to the
	 * next '>' to get the opening tag, then does the same for the next occurrence to get the
	 * closing tag. Example: for "<oa:LogicalID>X</oa:LogicalID>" the tag is found at 4, with '<'
	 * at 0 and '>' at 13, which gives "<oa:LogicalID>". The next hit is at 20, with '<' at 15 and
	 * '>' at 29, which gives "</oa:LogicalID>".
	 */
	protected String[] extractBeginEndTags(String source, String tag) {
		String beginTag = null;
		String endTag = null;
		int first = StringUtils.indexOf(source, tag, 0);
		if(first >=0){
			int first1 = StringUtils.lastIndexOf(StringUtils.substring(source, 0, first), "<");
			int first2 = StringUtils.indexOf(source,">", first);
			beginTag = StringUtils.substring(source, first1, first2+1);
			// Searching from first2 rather than from first skips the hit inside the opening tag
			// itself.
			int next = StringUtils.indexOf(source, tag, first2);
			if(next >=0){
				int next1 = StringUtils.lastIndexOf(StringUtils.substring(source, 0, next), "<");
				int next2 = StringUtils.indexOf(source,">", next);
				endTag = StringUtils.substring(source, next1, next2+1);
			}
		}
		return new String [] {beginTag, endTag};
	}

	/**
	 * Returns the text between the first opening and closing tags, including any nested markup; it
	 * is null when either argument is blank or either tag is not found.
	 */
	protected String extractValueForXmlTag(String xmlText, String tag)
	{
		String returnValue = null;
		if(StringUtils.isNotBlank(xmlText) && StringUtils.isNotBlank(tag)){
			String [] tags = extractBeginEndTags(xmlText, tag);
			String beginTag = tags[0];
			String endTag = tags [1]; 
			if(StringUtils.isNotBlank(beginTag) && StringUtils.isNotBlank(endTag)){
				returnValue = StringUtils.substringBetween(xmlText, beginTag, endTag);
			}
		}
		return returnValue;
	}
	
	
	
	/**
	 * Rebuilds the element so it can be parsed on its own: the opening tag is cut just after the
	 * element name, which drops its attributes, and the OAGIS 9 namespace is declared on it.
	 * Example: "<oa:ApplicationArea>" becomes "<oa:ApplicationArea xmlns:oa=...>" followed by the
	 * original content and closing tag.
	 */
	protected String getFormattedApplicationArea(String xmlText) {
		String returnValue = null;
		String tag = "ApplicationArea";
		if(StringUtils.isNotBlank(xmlText)){
			String [] tags = extractBeginEndTags(xmlText, "ApplicationArea");
			String beginTag = tags[0];
			String endTag = tags [1]; 
			if(StringUtils.isNotBlank(beginTag) && StringUtils.isNotBlank(endTag)){
				String beginTagWithNamespace = StringUtils.substring(beginTag, 0, StringUtils.indexOf(beginTag, tag)+tag.length());
				// The prefix is the text between '<' and ":ApplicationArea"; it is blank for an
				// unprefixed element, and then the default namespace is declared instead.
				String prefix = StringUtils.substringBetween(beginTag, "<", ":ApplicationArea");
				if(StringUtils.isNotBlank(prefix)){
					beginTagWithNamespace = beginTagWithNamespace + " xmlns:" + prefix + "=\"" + "http://www.openapplications.org/oagis/9" + "\">";
				}else{
					beginTagWithNamespace = beginTagWithNamespace + " xmlns" + "=\"" + "http://www.openapplications.org/oagis/9" + "\">";
				}
				returnValue = beginTagWithNamespace + StringUtils.substringBetween(xmlText, beginTag, endTag) + endTag;
			}
		}
		return returnValue;
	}
	
	/**
	 * In the raw-text path every value comes back as a String, or as null when the tag is absent.
	 */
	protected Object getValue(ApplicationAreaFields field){
		Object value = null;
		try{
			if(applicationArea != null){
				value = field.getValueFromApplicationArea(applicationArea);
			}else{
				value = extractValueForXmlTag(inboundXmlText, field.name());
			}
		}catch (Exception exc) {
			// A missing field yields null.
		}

		return value;
	}

	public String getLogicalId(){
		return (String) getValue(ApplicationAreaFields.LogicalID);
	}

	public String getTaskId(){
		return (String) getValue(ApplicationAreaFields.TaskID);
	}

	public String getComponentId(){
		return (String) getValue(ApplicationAreaFields.ComponentID);
	}

	public String getReferenceId(){
		return (String) getValue(ApplicationAreaFields.ReferenceID);
	}

	public String getAuthorizationId(){
		return (String) getValue(ApplicationAreaFields.AuthorizationID);
	}

	public ConfirmationCode getConfirmationCode(){
		ConfirmationCode confirmationCode = null;
		try {
			confirmationCode= ConfirmationCode.forName((String) getValue(ApplicationAreaFields.ConfirmationCode));
		} catch (Exception exc) {
			// An unknown or missing code yields null.
		}

		return confirmationCode;
	}
	
	public String getBODID(){
		return (String) getValue(ApplicationAreaFields.BODID);
	}	
	
	/**
	 * The parsed path yields a Date directly, while the text fallback yields a String that
	 * XmlCalendar parses as an XML Schema dateTime; any other result, including null, gives null.
	 */
	public java.util.Date getCreationDateTime(){
	    java.util.Date creationDate = null;
		Object tempDate = getValue(ApplicationAreaFields.CreationDateTime);	
		if(tempDate instanceof java.util.Date){
			creationDate = (java.util.Date)tempDate;
		}else if(tempDate instanceof String){
			XmlCalendar cal = new XmlCalendar((String)tempDate);
			creationDate =cal.getTime();
		}
		return creationDate;
	}
	
	public ApplicationAreaType getApplicationArea()
	{
		return applicationArea;
	}
	
	/**
	 * Setting null switches every getter to the raw-text fallback.
	 */
	public void setApplicationArea(ApplicationAreaType applicationArea)
	{
		this.applicationArea = applicationArea;
	}
}
