package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.xmlbeans.GDuration;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.DateTimeType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.ResponseExpressionType;

/**
 * Helpers for reading and writing OAGIS 9 BODs (XMLBeans objects): XPath searches, the
 * application area, action and response expressions, the Solumina user areas and their user
 * configurable fields, and conversions between Solumina values and OAGIS data types. Unprefixed
 * element names in the XPaths are OAGIS 9 names; the prefix {@code ibts} stands for the Solumina
 * extensions (http://www.alvotor.com/solumina/oagis).
 */
public interface IOAGIUtils {

	/** The confirmation code an outbound BOD asks for when its processor names none. */
	public static final String DEFAULT_CONFIRMATION_TYPE = "Never";

	/**
	 * The namespace declarations to pass with an XPath: {@code ibts} for the Solumina extensions and
	 * OAGIS 9 as the default element namespace.
	 */
	public String getNamespaceDeclaration();

	/**
	 * The prefix the document binds to the namespace; "" when the namespace is the default one or
	 * is not declared.
	 */
	public String getPrefix(XmlObject xmlObject, String namespaceUri);

	/**
	 * Evaluates an XPath from the object, with the default namespace declarations (see
	 * {@link #getNamespaceDeclaration()}) and the prefixes the document declares. Returns the
	 * objects found, an empty array when there are none.
	 */
	public XmlObject[] getObjectFromXpath(XmlObject xmlObject, String xpath);

	/**
	 * Evaluates an XPath from the object with the given namespace declarations ("declare namespace
	 * p='uri';" and "declare default element namespace 'uri';").
	 */
	public XmlObject[] getObjectFromXpath(XmlObject xmlObject, String xpath, String namespaceDeclaration);

	/**
	 * The application area of a BOD, or null.
	 */
	public ApplicationAreaType getApplicationArea(XmlObject bod);

	/**
	 * The action expressions of the BOD's action verb (Sync, Process, Update...).
	 */
	public ActionExpressionType[] getActionExpressionArray(XmlObject bod);

	/**
	 * The nouns of the BOD the action expression (an XPath from the document) selects.
	 */
	public XmlObject[] getObjectFromActionExpression(XmlObject bod, ActionExpressionType actionExpression);

	/**
	 * The response expressions of the BOD's response verb (Respond, Acknowledge...).
	 */
	public ResponseExpressionType[] getResponseExpressionArray(XmlObject bod);

	/**
	 * The nouns of the BOD the response expression (an XPath from the document) selects.
	 */
	public XmlObject[] getObjectFromResponseExpression(XmlObject bod, ResponseExpressionType responseExpression);

	/**
	 * Fills the application area of an outbound BOD: the sender (logical, component, task,
	 * reference, authorization ids and confirmation code), the creation time and the BOD id. Null
	 * values are left out.
	 */
	public void initalizeApplicationArea(ApplicationAreaType applicationArea, String logicalId, String componentId, String taskId, String referenceId,
			String confirmationCode, String authorizationId, String bodId, Date creationDateTime);

	/**
	 * A new, unique BOD id.
	 */
	public String generateBODId();

	/**
	 * The options documents are written with.
	 */
	public XmlOptions getDefaultXmlOptions();

	/**
	 * The document as text, written with the default options.
	 */
	public String convertToXmlText(XmlObject xmlObject);

	/**
	 * Writes the document with the given options; a null object gives null.
	 */
	public String convertToXmlText(XmlObject xmlObject, XmlOptions xmlOptions);

	/**
	 * Validates the document against its schema.
	 * 
	 * @throws ParsingException
	 *             listing the validation errors, when it is not valid
	 */
	public void validateXml(XmlObject xmlObject) throws ParsingException;

	/**
	 * The outermost object of the given class among the object and its ancestors, or null.
	 */
	public XmlObject getRootNoun(XmlObject xmlObject, Class nounClass);

	/**
	 * The attributes of the element, by local name.
	 */
	public Map<String, String> getObjectAttributes(XmlObject xmlObject);

	/**
	 * The value of the element's attribute, or null.
	 */
	public String getObjectAttribute(XmlObject xmlObject, String attributeName);

	/**
	 * The child of an open content element (a UserArea) that has the given schema type, or null.
	 */
	public XmlObject getObjectFromAnyTypeByType(XmlObject anyType, SchemaType schemaType);

	/**
	 * Copies the child of an open content element (a UserArea) that has the given schema type into
	 * the element at the cursor (or the first element of the document at the cursor).
	 * 
	 * @return whether such a child was found
	 */
	public boolean getObjectFromAnyTypeByType(XmlObject anyType, XmlCursor cursor, SchemaType schemaType);

	/**
	 * Adds a copy of the element to an open content element (a UserArea) and returns the added
	 * child, to be filled by the caller.
	 */
	public XmlObject addObjectToAnyType(XmlObject anyType, XmlObject xmlObject);

	/**
	 * Adds a user configurable identifier with its name and alias; a null value is left out.
	 */
	public void addUserConfigurableIdentifierType(UserConfigurableFieldType userConfigurableFields, String value, String name, String alias);

	/**
	 * Adds a user configurable text with its name and alias; a null value adds nothing, even when
	 * a name is given.
	 */
	public void addUserConfigurableTextType(UserConfigurableFieldType userConfigurableFields, String value, String name, String alias);

	/**
	 * Adds a user configurable number; a null value adds nothing. getUserConfigurableFields reads
	 * it back as a BigDecimal, and a blank value as null.
	 */
	public void addUserConfigurableNumberType(UserConfigurableFieldType userConfigurableFields, BigDecimal value, String name, String alias);

	/**
	 * Adds a user configurable date; a null value adds nothing. The value is always written as an
	 * xs:dateTime, so a date read back keeps its time of day.
	 */
	public void addUserConfigurableDateTimeType(UserConfigurableFieldType userConfigurableFields, Date value, String name, String alias);

	/**
	 * The user configurable fields by name: identifiers and texts as String, numbers as
	 * BigDecimal, dates as Date. Empty when there are none.
	 */
	public HashMap<String, Object> getUserConfigurableFields(UserConfigurableFieldType userConfigurableFields);

	/**
	 * The date as an OAGIS date time; null for a null date.
	 */
	public DateTimeType dateToDateTimeType(Date date);

	/**
	 * The date and time of a timestamp text (JDBC "yyyy-mm-dd hh:mm:ss[.f...]" or xs:dateTime),
	 * keeping its fractional seconds.
	 */
	public DateTimeType getDateTimeTypeForTimeStampString(String timeStamp);

	/**
	 * The quantity as an OAGIS quantity, with only its value set; null for a null quantity.
	 */
	public QuantityType bigDecimalToQuantity(BigDecimal quantity);

	/**
	 * A duration of the given (decimal) number of hours, e.g. 1.5 gives PT1H30M.
	 */
	public GDuration hoursToDuration(BigDecimal hours);

	/**
	 * The duration in (decimal) hours.
	 */
	public BigDecimal durationToHours(GDuration duration);

	/**
	 * A duration of the given (decimal) number of days, e.g. 2.5 gives P2DT12H.
	 */
	public GDuration daysToDuration(BigDecimal days);

	/**
	 * The duration in (decimal) days.
	 */
	public BigDecimal durationToDays(GDuration duration);

	/**
	 * The first character of the text, or null for a null or empty text.
	 */
	public Character stringToCharacter(String value);

	/**
	 * Fills a location with its type attribute and its id.
	 */
	public void addLocation(LocationType location, String type, String id);

}
