/*
 * Implements the OAGIS 9 helpers on XMLBeans: it finds parts of a BOD by XPath, fills application
 * areas and user areas, and converts Solumina values to and from OAGIS types. Every XPath search
 * goes through getObjectFromXpath. It gathers prefixes from the document and from any leading
 * declare statements, rewrites unprefixed element names onto a generated prefix for the default
 * namespace with qualifyElementNames, evaluates the path with JAXP on the DOM view, and maps each
 * node back to an XMLBeans object. The action, response and application area lookups are such
 * searches, and they re-type untyped results with changeType. Duration conversions all pass
 * through a BigDecimal count of seconds. The only shared state is the per-thread XPathFactory, and
 * every cursor opened here is disposed in a finally block.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.oagis.UserConfigurableTextType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.GDuration;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlCalendar;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.DateTimeType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.ResponseExpressionType;
import org.openapplications.oagis.x9.SenderType;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of {@link IOAGIUtils} on XMLBeans. XPaths are evaluated with JAXP XPath on the DOM
 * view of the XMLBeans document (XMLBeans' own path engine cannot run absolute paths or
 * predicates); the nodes found are turned back into XMLBeans objects. As XPath 1.0 has no default
 * element namespace, unprefixed element names are given a prefix bound to the declared default
 * namespace before the XPath is evaluated.
 */
public class OAGIUtilsImpl implements IOAGIUtils {

	private static final String OAGIS_NAMESPACE = "http://www.openapplications.org/oagis/9";

	private static final String SOLUMINA_NAMESPACE = "http://www.alvotor.com/solumina/oagis";

	private static final String SOLUMINA_PREFIX = "ibts";

	/**
	 * Written in the same declare syntax that readNamespaceDeclarations parses, so the default
	 * lookups bind ibts and make OAGIS 9 the namespace of unprefixed element names.
	 */
	private static final String NAMESPACE_DECLARATION = "declare namespace " + SOLUMINA_PREFIX + "='" + SOLUMINA_NAMESPACE + "'; "
			+ "declare default element namespace '" + OAGIS_NAMESPACE + "'; ";

	/**
	 * Anchored at the start of the remaining text, so only leading declarations are consumed.
	 * Group 1 is the prefix and group 3 the URI; the backreference to group 2 makes the closing
	 * quote match the opening one.
	 */
	private static final Pattern DECLARE_NAMESPACE = Pattern.compile("^\\s*declare\\s+namespace\\s+([A-Za-z_][\\w.\\-]*)\\s*=\\s*(['\"])(.*?)\\2\\s*;?");

	/**
	 * Group 2 is the URI. The same backreference rule for quotes applies, and the trailing
	 * semicolon is optional.
	 */
	private static final Pattern DECLARE_DEFAULT_NAMESPACE = Pattern.compile("^\\s*declare\\s+default\\s+element\\s+namespace\\s+(['\"])(.*?)\\1\\s*;?");

	/** A JDBC timestamp text: yyyy-[m]m-[d]d hh:mm:ss[.f...] */
	private static final Pattern JDBC_TIMESTAMP = Pattern.compile("^(\\d{4}-\\d{1,2}-\\d{1,2})[ T](\\d{1,2}:\\d{1,2}:\\d{1,2})(\\.\\d{1,9})?$");

	/**
	 * These three factors are shared by the duration conversions in both directions, so a change
	 * here changes both.
	 */
	private static final BigDecimal SECONDS_PER_MINUTE = BigDecimal.valueOf(60);

	private static final BigDecimal SECONDS_PER_HOUR = BigDecimal.valueOf(3600);

	private static final BigDecimal SECONDS_PER_DAY = BigDecimal.valueOf(86400);

	/** Durations given in years or months are counted with 365-day years and 30-day months. */
	private static final int DAYS_PER_YEAR = 365;

	/**
	 * With these factors, P1Y2M is counted as 365 + 2 × 30 = 425 days by durationToSeconds.
	 */
	private static final int DAYS_PER_MONTH = 30;

	/** Decimal places kept when a duration is turned into hours or days. */
	private static final int DECIMAL_SCALE = 6;

	/** XPathFactory and XPath are not thread-safe: one factory per thread. */
	private static final ThreadLocal<XPathFactory> XPATH_FACTORY = new ThreadLocal<XPathFactory>() {
		@Override
		protected XPathFactory initialValue() {
			return XPathFactory.newInstance();
		}
	};

	public String getNamespaceDeclaration() {
		return NAMESPACE_DECLARATION;
	}

	public String getPrefix(XmlObject xmlObject, String namespaceUri) {
		if (xmlObject == null || namespaceUri == null) {
			return "";
		}
		XmlCursor cursor = xmlObject.newCursor();
		try {
			// Every namespace declaration of the document, in document order; the first one that
			// binds the namespace wins.
			cursor.toStartDoc();
			// Walks every token of the whole document, not only the object's subtree, so a
			// declaration anywhere in the document can match.
			while (!cursor.toNextToken().isNone()) {
				if (cursor.isNamespace()) {
					QName declaration = cursor.getName();
					if (namespaceUri.equals(declaration.getNamespaceURI())) {
						// The local part of a namespace declaration's name is its prefix; a
						// default declaration yields "", which is returned as such.
						return StringUtils.defaultString(declaration.getLocalPart());
					}
				}
			}
		} finally {
			cursor.dispose();
		}
		return "";
	}

	public XmlObject[] getObjectFromXpath(XmlObject xmlObject, String xpath) {
		// Searches that pass no declarations get ibts and the OAGIS 9 default namespace.
		return getObjectFromXpath(xmlObject, xpath, NAMESPACE_DECLARATION);
	}

	public XmlObject[] getObjectFromXpath(XmlObject xmlObject, String xpath, String namespaceDeclaration) {
		if (xmlObject == null || StringUtils.isBlank(xpath)) {
			return new XmlObject[0];
		}

		// Prefixes: those the document declares, then the declared ones (which win).
		Map<String, String> namespaces = getDocumentNamespaces(xmlObject);
		String[] defaultNamespace = new String[1];
		// The passed declarations are read first and the xpath's own leading declarations second,
		// so a prefix or default namespace declared in the xpath text overrides both the
		// document's and the passed ones.
		readNamespaceDeclarations(namespaceDeclaration, namespaces, defaultNamespace);
		// Only the part after the declare statements is the real XPath 1.0 expression handed to
		// JAXP.
		String path = readNamespaceDeclarations(xpath, namespaces, defaultNamespace).trim();

		if (StringUtils.isNotEmpty(defaultNamespace[0])) {
			// The generated prefix must not clash with a prefix already in use: "dfltns", then
			// "dfltns1", "dfltns2" and so on until a free one is found.
			String defaultPrefix = "dfltns";
			for (int i = 1; namespaces.containsKey(defaultPrefix); i++) {
				defaultPrefix = "dfltns" + i;
			}
			namespaces.put(defaultPrefix, defaultNamespace[0]);
			// Without this rewrite, XPath 1.0 would match unprefixed names only against elements
			// in no namespace, so "/SyncBOM" would find nothing in an OAGIS document.
			path = qualifyElementNames(path, defaultPrefix);
		}

		// A new XPath object is made per call from this thread's factory, because XPath objects
		// are not shared between threads.
		XPath xPath = XPATH_FACTORY.get().newXPath();
		xPath.setNamespaceContext(new PrefixNamespaceContext(namespaces));
		NodeList nodes;
		try {
			nodes = (NodeList) xPath.evaluate(path, xmlObject.getDomNode(), XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			// A syntax error in the path surfaces as an unchecked IllegalArgumentException that
			// carries the original xpath text.
			throw new IllegalArgumentException("Cannot evaluate the XPath '" + xpath + "': " + e.getMessage(), e);
		}

		List<XmlObject> results = new ArrayList<XmlObject>(nodes.getLength());
		for (int i = 0; i < nodes.getLength(); i++) {
			XmlObject result = toXmlObject(nodes.item(i));
			// Nodes with no XMLBeans object, such as text nodes, are dropped, so the result can be
			// shorter than the node set.
			if (result != null) {
				results.add(result);
			}
		}
		return results.toArray(new XmlObject[results.size()]);
	}

	public ApplicationAreaType getApplicationArea(XmlObject bod) {
		XmlObject[] results = getObjectFromXpath(bod, "//ApplicationArea");
		if (results.length == 0) {
			return null;
		}
		if (results[0] instanceof ApplicationAreaType) {
			return (ApplicationAreaType) results[0];
		}
		// The found element may not be typed as ApplicationAreaType, so it is re-typed to give
		// callers the typed view.
		return (ApplicationAreaType) results[0].changeType(ApplicationAreaType.type);
	}

	public ActionExpressionType[] getActionExpressionArray(XmlObject bod) {
		XmlObject[] results = getObjectFromXpath(bod, "//ActionCriteria/ActionExpression");
		ActionExpressionType[] expressions = new ActionExpressionType[results.length];
		for (int i = 0; i < results.length; i++) {
			// Each result is cast when it already has the type and re-typed with changeType
			// otherwise, so the array never holds nulls.
			expressions[i] = (results[i] instanceof ActionExpressionType) ? (ActionExpressionType) results[i]
					: (ActionExpressionType) results[i].changeType(ActionExpressionType.type);
		}
		return expressions;
	}

	public XmlObject[] getObjectFromActionExpression(XmlObject bod, ActionExpressionType actionExpression) {
		// A null expression becomes an empty result through getObjectFromExpression's blank check.
		return getObjectFromExpression(bod, actionExpression == null ? null : actionExpression.getStringValue());
	}

	public ResponseExpressionType[] getResponseExpressionArray(XmlObject bod) {
		XmlObject[] results = getObjectFromXpath(bod, "//ResponseCriteria/ResponseExpression");
		ResponseExpressionType[] expressions = new ResponseExpressionType[results.length];
		for (int i = 0; i < results.length; i++) {
			expressions[i] = (results[i] instanceof ResponseExpressionType) ? (ResponseExpressionType) results[i]
					: (ResponseExpressionType) results[i].changeType(ResponseExpressionType.type);
		}
		return expressions;
	}

	public XmlObject[] getObjectFromResponseExpression(XmlObject bod, ResponseExpressionType responseExpression) {
		return getObjectFromExpression(bod, responseExpression == null ? null : responseExpression.getStringValue());
	}

	/**
	 * An action or response expression is an XPath from the document, e.g.
	 * "/SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='B-1']]".
	 */
	protected XmlObject[] getObjectFromExpression(XmlObject bod, String expression) {
		if (bod == null || StringUtils.isBlank(expression)) {
			return new XmlObject[0];
		}
		XmlCursor cursor = bod.newCursor();
		XmlObject document;
		try {
			// The path starts at the document, not at the object passed in, so an absolute
			// expression such as "/SyncBOM/..." resolves the same whatever node of the BOD is
			// given.
			cursor.toStartDoc();
			document = cursor.getObject();
		} finally {
			cursor.dispose();
		}
		// getObjectFromXpath then adds the default declarations, so the unprefixed names in the
		// expression are taken as OAGIS 9 names.
		return getObjectFromXpath(document, expression.trim());
	}

	public void initalizeApplicationArea(ApplicationAreaType applicationArea, String logicalId, String componentId, String taskId, String referenceId,
			String confirmationCode, String authorizationId, String bodId, Date creationDateTime) {

		// Existing elements are reused rather than added again, so calling this twice on one area
		// overwrites values instead of repeating elements.
		SenderType sender = applicationArea.isSetSender() ? applicationArea.getSender() : applicationArea.addNewSender();
		if (logicalId != null) {
			(sender.isSetLogicalID() ? sender.getLogicalID() : sender.addNewLogicalID()).setStringValue(logicalId);
		}
		if (componentId != null) {
			(sender.isSetComponentID() ? sender.getComponentID() : sender.addNewComponentID()).setStringValue(componentId);
		}
		if (taskId != null) {
			(sender.isSetTaskID() ? sender.getTaskID() : sender.addNewTaskID()).setStringValue(taskId);
		}
		if (referenceId != null) {
			(sender.isSetReferenceID() ? sender.getReferenceID() : sender.addNewReferenceID()).setStringValue(referenceId);
		}
		if (confirmationCode != null) {
			(sender.isSetConfirmationCode() ? sender.getConfirmationCode() : sender.addNewConfirmationCode()).setStringValue(confirmationCode);
		}
		if (authorizationId != null) {
			(sender.isSetAuthorizationID() ? sender.getAuthorizationID() : sender.addNewAuthorizationID()).setStringValue(authorizationId);
		}
		if (creationDateTime != null) {
			// Uses the default time zone and locale, so the written creation time carries the
			// server's offset.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(creationDateTime);
			applicationArea.setCreationDateTime(calendar);
		}
		if (bodId != null) {
			(applicationArea.isSetBODID() ? applicationArea.getBODID() : applicationArea.addNewBODID()).setStringValue(bodId);
		}
	}

	public String generateBODId() {
		// A random UUID in upper case: 36 characters with hyphens.
		return UUID.randomUUID().toString().toUpperCase();
	}

	public XmlOptions getDefaultXmlOptions() {
		// The options are built anew on each call, so a caller may change the returned object
		// without affecting others.
		Map<String, String> suggestedPrefixes = new HashMap<String, String>();
		suggestedPrefixes.put(SOLUMINA_NAMESPACE, SOLUMINA_PREFIX);

		XmlOptions options = new XmlOptions();
		options.setSaveSuggestedPrefixes(suggestedPrefixes);
		// Together these options write namespace declarations as high in the tree as possible, use
		// OAGIS 9 (the document's namespace) as the default namespace, suggest ibts for the
		// Solumina extensions, and indent the output.
		options.setSaveAggressiveNamespaces();
		options.setUseDefaultNamespace();
		options.setSavePrettyPrint();
		return options;
	}

	public String convertToXmlText(XmlObject xmlObject) {
		return convertToXmlText(xmlObject, getDefaultXmlOptions());
	}

	public String convertToXmlText(XmlObject xmlObject, XmlOptions xmlOptions) {
		if (xmlObject == null) {
			return null;
		}
		return xmlObject.xmlText(xmlOptions);
	}

	public void validateXml(XmlObject xmlObject) throws ParsingException {
		List<XmlError> errors = new ArrayList<XmlError>();
		// The error list is filled by the validator through the listener option. It is read only
		// when validation fails, and the whole list is passed on in the exception.
		if (!xmlObject.validate(new XmlOptions().setErrorListener(errors))) {
			StringBuilder text = new StringBuilder("The document is not valid:");
			for (XmlError error : errors) {
				text.append("\n").append(error.toString());
			}
			throw new ParsingException(text.toString(), errors.toArray(new XmlError[errors.size()]));
		}
	}

	public XmlObject getRootNoun(XmlObject xmlObject, Class nounClass) {
		if (xmlObject == null || nounClass == null) {
			return null;
		}
		XmlObject rootNoun = null;
		XmlCursor cursor = xmlObject.newCursor();
		try {
			// Starts at the object itself and climbs to the document. Each match overwrites the
			// last one, so the outermost instance of the class is kept; for example, a noun nested
			// inside another noun of the same class yields the outer one.
			do {
				XmlObject current = cursor.getObject();
				if (current != null && nounClass.isInstance(current)) {
					rootNoun = current;
				}
			} while (cursor.toParent());
		} finally {
			cursor.dispose();
		}
		return rootNoun;
	}

	public Map<String, String> getObjectAttributes(XmlObject xmlObject) {
		// Insertion order keeps the attributes in document order. Keys are local names only, so
		// two attributes with the same local name in different namespaces collapse into the later
		// one.
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		if (xmlObject == null) {
			return attributes;
		}
		XmlCursor cursor = xmlObject.newCursor();
		try {
			if (cursor.toFirstAttribute()) {
				do {
					attributes.put(cursor.getName().getLocalPart(), cursor.getTextValue());
				} while (cursor.toNextAttribute());
			}
		} finally {
			cursor.dispose();
		}
		return attributes;
	}

	public String getObjectAttribute(XmlObject xmlObject, String attributeName) {
		return getObjectAttributes(xmlObject).get(attributeName);
	}

	public XmlObject getObjectFromAnyTypeByType(XmlObject anyType, SchemaType schemaType) {
		if (anyType == null || schemaType == null) {
			return null;
		}

		// The element names declared with this type: a child parsed without its schema (typed
		// xs:anyType) is recognised by its name.
		Set<QName> elementNames = new HashSet<QName>();
		// Only global elements of the type's own type system are considered, so a child whose name
		// is declared elsewhere is not matched by name.
		SchemaGlobalElement[] globalElements = schemaType.getTypeSystem().globalElements();
		for (int i = 0; i < globalElements.length; i++) {
			if (schemaType.equals(globalElements[i].getType())) {
				elementNames.add(globalElements[i].getName());
			}
		}

		XmlObject untypedMatch = null;
		XmlCursor cursor = anyType.newCursor();
		try {
			if (cursor.toFirstChild()) {
				do {
					XmlObject child = cursor.getObject();
					if (child == null) {
						continue;
					}
					// A child whose type is the requested one or a subtype is returned at once; an
					// untyped child is only remembered as a fallback.
					if (schemaType.isAssignableFrom(child.schemaType())) {
						return child;
					}
					// Only the first untyped child with a matching name is kept, and it is used
					// only when no typed child is found among all siblings.
					if (untypedMatch == null && XmlObject.type.equals(child.schemaType()) && elementNames.contains(cursor.getName())) {
						untypedMatch = child;
					}
				} while (cursor.toNextSibling());
			}
		} finally {
			cursor.dispose();
		}
		return (untypedMatch == null) ? null : untypedMatch.changeType(schemaType);
	}

	public boolean getObjectFromAnyTypeByType(XmlObject anyType, XmlCursor cursor, SchemaType schemaType) {
		XmlObject found = getObjectFromAnyTypeByType(anyType, schemaType);
		if (found == null) {
			return false;
		}
		XmlCursor target = cursor.newCursor();
		try {
			// When the cursor is on the document start, toFirstChild moves it onto the first
			// element if there is one. In that case the else branch replaces that element's
			// content; otherwise the found child is copied into the empty document.
			if (target.isStartdoc() && !target.toFirstChild()) {
				// an empty document: the child is copied in as its element
				XmlCursor source = found.newCursor();
				try {
					target.toEndToken();
					source.copyXml(target);
				} finally {
					source.dispose();
				}
			} else {
				// set copies the content of the found child into the target object; the found
				// child itself stays in the user area.
				target.getObject().set(found);
			}
		} finally {
			target.dispose();
		}
		return true;
	}

	public XmlObject addObjectToAnyType(XmlObject anyType, XmlObject xmlObject) {
		XmlCursor source = xmlObject.newCursor();
		XmlCursor target = anyType.newCursor();
		try {
			if (source.isStartdoc()) {
				// Accepts either a document or an element: for a document, its root element is the
				// one copied.
				source.toFirstChild();
			}
			if (!source.isStart()) {
				throw new IllegalArgumentException("Only an element can be added to " + anyType.schemaType());
			}
			// Copied as the last child; the cursor then moves back onto the copy.
			target.toEndToken();
			source.copyXml(target);
			target.toPrevSibling();
			XmlObject added = target.getObject();
			// The copy may be read back under a different type than the source, so it is re-typed
			// to the source's schema type. The caller then fills it through the type it passed in.
			if (!xmlObject.schemaType().equals(added.schemaType())) {
				added = added.changeType(xmlObject.schemaType());
			}
			return added;
		} finally {
			source.dispose();
			target.dispose();
		}
	}

	public void addUserConfigurableIdentifierType(UserConfigurableFieldType userConfigurableFields, String value, String name, String alias) {
		// A null value adds nothing at all, not even the name or alias. This is the same in the
		// three methods that follow.
		if (userConfigurableFields == null || value == null) {
			return;
		}
		UserConfigurableIdentifierType field = userConfigurableFields.addNewUserConfigurableIdentifier();
		field.setStringValue(value);
		if (name != null) {
			field.setName(name);
		}
		if (alias != null) {
			field.setAlias(alias);
		}
	}

	public void addUserConfigurableTextType(UserConfigurableFieldType userConfigurableFields, String value, String name, String alias) {
		if (userConfigurableFields == null || value == null) {
			return;
		}
		UserConfigurableTextType field = userConfigurableFields.addNewUserConfigurableText();
		field.setStringValue(value);
		if (name != null) {
			field.setName(name);
		}
		if (alias != null) {
			field.setAlias(alias);
		}
	}

	public void addUserConfigurableNumberType(UserConfigurableFieldType userConfigurableFields, BigDecimal value, String name, String alias) {
		if (userConfigurableFields == null || value == null) {
			return;
		}
		UserConfigurableNumberType field = userConfigurableFields.addNewUserConfigurableNumber();
		field.setBigDecimalValue(value);
		if (name != null) {
			field.setName(name);
		}
		if (alias != null) {
			field.setAlias(alias);
		}
	}

	public void addUserConfigurableDateTimeType(UserConfigurableFieldType userConfigurableFields, Date value, String name, String alias) {
		if (userConfigurableFields == null || value == null) {
			return;
		}
		UserConfigurableDateTimeType field = userConfigurableFields.addNewUserConfigurableDateTime();
		// The value is a union of xs:dateTime and xs:date; it is always written as a dateTime.
		XmlDateTime dateTime = XmlDateTime.Factory.newInstance();
		// Setting a Date on XmlDateTime writes a full date and time in the default time zone; only
		// the resulting text is stored in the field.
		dateTime.setDateValue(value);
		field.setStringValue(dateTime.getStringValue());
		if (name != null) {
			field.setName(name);
		}
		if (alias != null) {
			field.setAlias(alias);
		}
	}

	public HashMap<String, Object> getUserConfigurableFields(UserConfigurableFieldType userConfigurableFields) {
		HashMap<String, Object> fields = new HashMap<String, Object>();
		if (userConfigurableFields == null) {
			return fields;
		}
		// Fields are read in a fixed order: identifiers, texts, numbers, dates. A later field with
		// the same key overwrites an earlier one, so a date named like a text wins.
		UserConfigurableIdentifierType[] identifiers = userConfigurableFields.getUserConfigurableIdentifierArray();
		for (int i = 0; i < identifiers.length; i++) {
			putField(fields, identifiers[i].getName(), identifiers[i].getAlias(), identifiers[i].getStringValue());
		}
		UserConfigurableTextType[] texts = userConfigurableFields.getUserConfigurableTextArray();
		for (int i = 0; i < texts.length; i++) {
			putField(fields, texts[i].getName(), texts[i].getAlias(), texts[i].getStringValue());
		}
		UserConfigurableNumberType[] numbers = userConfigurableFields.getUserConfigurableNumberArray();
		for (int i = 0; i < numbers.length; i++) {
			// A number or date element with blank text is still recorded under its key, with a
			// null value.
			BigDecimal number = StringUtils.isBlank(numbers[i].getStringValue()) ? null : numbers[i].getBigDecimalValue();
			putField(fields, numbers[i].getName(), numbers[i].getAlias(), number);
		}
		UserConfigurableDateTimeType[] dateTimes = userConfigurableFields.getUserConfigurableDateTimeArray();
		for (int i = 0; i < dateTimes.length; i++) {
			String text = dateTimes[i].getStringValue();
			// XmlCalendar parses either a date or a dateTime; the text is trimmed first because
			// surrounding whitespace would not parse.
			Date date = StringUtils.isBlank(text) ? null : new XmlCalendar(text.trim()).getTime();
			putField(fields, dateTimes[i].getName(), dateTimes[i].getAlias(), date);
		}
		return fields;
	}

	/**
	 * A field is known by its name, or by its alias when it has no name.
	 */
	private void putField(Map<String, Object> fields, String name, String alias, Object value) {
		// For example, a field with a blank name and alias "COLOR" is stored as "COLOR". A field
		// with neither a name nor an alias is dropped.
		String key = StringUtils.isNotBlank(name) ? name : alias;
		if (StringUtils.isNotBlank(key)) {
			fields.put(key, value);
		}
	}

	public DateTimeType dateToDateTimeType(Date date) {
		if (date == null) {
			return null;
		}
		DateTimeType dateTime = DateTimeType.Factory.newInstance();
		// setDateValue writes the Date with the default time zone's offset.
		dateTime.setDateValue(date);
		return dateTime;
	}

	public DateTimeType getDateTimeTypeForTimeStampString(String timeStamp) {
		if (StringUtils.isBlank(timeStamp)) {
			return null;
		}
		String text = timeStamp.trim();
		String lexical = text;
		Matcher matcher = JDBC_TIMESTAMP.matcher(text);
		// Text that does not match, such as an xs:dateTime that already has "T" and an offset, is
		// passed to setStringValue unchanged.
		if (matcher.matches()) {
			String fraction = StringUtils.defaultString(matcher.group(3));
			// Timestamp.valueOf needs a space between date and time, so a "T" separator accepted
			// by the pattern is replaced here. The nanosecond fraction is kept in the Timestamp.
			Timestamp value = Timestamp.valueOf(matcher.group(1) + " " + matcher.group(2) + fraction);
			// Trailing zeros are dropped from the fraction: ".120" becomes ".12", and ".000"
			// becomes ".", which the next step clears to "".
			fraction = StringUtils.stripEnd(fraction, "0");
			if (".".equals(fraction)) {
				fraction = "";
			}
			// The server's time zone offset at that moment, e.g. "+01:00" (or "Z").
			String offset = new SimpleDateFormat("XXX").format(value);
			// The date and time are reformatted in the default time zone, which also normalises
			// one-digit months, days and hours to two digits before the fraction and offset are
			// appended.
			lexical = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(value) + fraction + offset;
		}
		DateTimeType dateTime = DateTimeType.Factory.newInstance();
		dateTime.setStringValue(lexical);
		return dateTime;
	}

	public QuantityType bigDecimalToQuantity(BigDecimal quantity) {
		if (quantity == null) {
			return null;
		}
		QuantityType quantityType = QuantityType.Factory.newInstance();
		quantityType.setBigDecimalValue(quantity);
		return quantityType;
	}

	public GDuration hoursToDuration(BigDecimal hours) {
		if (hours == null) {
			return null;
		}
		// Days are not used here, so 30 hours gives PT30H rather than P1DT6H.
		return secondsToDuration(hours.multiply(SECONDS_PER_HOUR), false);
	}

	public BigDecimal durationToHours(GDuration duration) {
		if (duration == null) {
			return null;
		}
		// Rounded half up to six places and then stripped: PT1H30M gives 5400 / 3600 = 1.5, and
		// PT20M gives 0.333333.
		return normalize(durationToSeconds(duration).divide(SECONDS_PER_HOUR, DECIMAL_SCALE, RoundingMode.HALF_UP));
	}

	public GDuration daysToDuration(BigDecimal days) {
		if (days == null) {
			return null;
		}
		// For example, 2.5 days is 216000 seconds, which gives 2 days, leaves 43200 seconds and
		// yields P2DT12H.
		return secondsToDuration(days.multiply(SECONDS_PER_DAY), true);
	}

	public BigDecimal durationToDays(GDuration duration) {
		if (duration == null) {
			return null;
		}
		// Years and months are counted as 365 and 30 days, so P1M gives 30.
		return normalize(durationToSeconds(duration).divide(SECONDS_PER_DAY, DECIMAL_SCALE, RoundingMode.HALF_UP));
	}

	/**
	 * A duration of the given number of seconds, in days (when asked for), hours, minutes and
	 * seconds with a decimal fraction.
	 */
	private GDuration secondsToDuration(BigDecimal seconds, boolean withDays) {
		// The sign is applied to the whole duration and the fields are computed from the absolute
		// value, so -1.5 hours gives -PT1H30M.
		int sign = (seconds.signum() < 0) ? -1 : 1;
		BigDecimal rest = seconds.abs();
		int days = 0;
		if (withDays) {
			// intValueExact throws ArithmeticException when a field does not fit in an int.
			days = rest.divideToIntegralValue(SECONDS_PER_DAY).intValueExact();
			rest = rest.subtract(SECONDS_PER_DAY.multiply(BigDecimal.valueOf(days)));
		}
		int hours = rest.divideToIntegralValue(SECONDS_PER_HOUR).intValueExact();
		rest = rest.subtract(SECONDS_PER_HOUR.multiply(BigDecimal.valueOf(hours)));
		int minutes = rest.divideToIntegralValue(SECONDS_PER_MINUTE).intValueExact();
		rest = rest.subtract(SECONDS_PER_MINUTE.multiply(BigDecimal.valueOf(minutes)));
		int wholeSeconds = rest.intValue();
		// Whatever remains below one second becomes the fraction. For example, 0.0001 hours is
		// 0.36 seconds, which gives PT0.36S; a zero fraction is passed as null so no ".0" is
		// written.
		BigDecimal fraction = rest.subtract(BigDecimal.valueOf(wholeSeconds));
		return new GDuration(sign, 0, 0, days, hours, minutes, wholeSeconds, fraction.signum() == 0 ? null : fraction.stripTrailingZeros());
	}

	private BigDecimal durationToSeconds(GDuration duration) {
		// Days are counted in a long so that large year or month counts do not overflow int before
		// they are scaled to seconds.
		long days = (long) duration.getYear() * DAYS_PER_YEAR + (long) duration.getMonth() * DAYS_PER_MONTH + duration.getDay();
		BigDecimal seconds = SECONDS_PER_DAY.multiply(BigDecimal.valueOf(days))
				.add(SECONDS_PER_HOUR.multiply(BigDecimal.valueOf(duration.getHour())))
				.add(SECONDS_PER_MINUTE.multiply(BigDecimal.valueOf(duration.getMinute())))
				.add(BigDecimal.valueOf(duration.getSecond()));
		if (duration.getFraction() != null) {
			seconds = seconds.add(duration.getFraction());
		}
		// The sign is applied after summing, because the GDuration fields hold magnitudes only.
		return (duration.getSign() < 0) ? seconds.negate() : seconds;
	}

	/**
	 * Drops trailing zeros without going to an exponent (100.000000 gives 100, not 1E+2).
	 */
	private BigDecimal normalize(BigDecimal value) {
		BigDecimal stripped = value.stripTrailingZeros();
		// A negative scale is what stripTrailingZeros leaves for whole multiples of ten; setting
		// it to 0 restores plain digits.
		return (stripped.scale() < 0) ? stripped.setScale(0) : stripped;
	}

	public Character stringToCharacter(String value) {
		if (StringUtils.isEmpty(value)) {
			return null;
		}
		// Only the first character is kept: "YES" gives 'Y'.
		return Character.valueOf(value.charAt(0));
	}

	public void addLocation(LocationType location, String type, String id) {
		if (type != null) {
			location.setType(type);
		}
		if (id != null) {
			// Each call appends a new ID element, so calling it twice on one location leaves two
			// IDs.
			location.addNewID().setStringValue(id);
		}
	}

	/**
	 * The prefixes declared in the document (on its root element and in scope at the object), by
	 * prefix; the default namespace is left out.
	 */
	private Map<String, String> getDocumentNamespaces(XmlObject xmlObject) {
		Map<String, String> namespaces = new HashMap<String, String>();
		XmlCursor cursor = xmlObject.newCursor();
		try {
			Map<String, String> inScope = new HashMap<String, String>();
			// The namespaces in scope at the object are taken first but applied last with putAll,
			// so they override root declarations that use the same prefix.
			cursor.getAllNamespaces(inScope);
			cursor.toStartDoc();
			if (cursor.toFirstChild()) {
				cursor.getAllNamespaces(namespaces);
			}
			namespaces.putAll(inScope);
		} finally {
			cursor.dispose();
		}
		// The default namespace is dropped because XPath 1.0 cannot use an empty prefix; it is
		// handled through the generated prefix instead.
		namespaces.remove("");
		return namespaces;
	}

	/**
	 * Reads the leading "declare namespace p='uri';" and "declare default element namespace
	 * 'uri';" declarations of the text into the maps and returns the rest of the text.
	 */
	private String readNamespaceDeclarations(String text, Map<String, String> namespaces, String[] defaultNamespace) {
		String rest = StringUtils.defaultString(text);
		boolean found = true;
		while (found) {
			found = false;
			Matcher prefixMatcher = DECLARE_NAMESPACE.matcher(rest);
			if (prefixMatcher.find()) {
				// A prefix declared twice keeps its later URI, because put replaces the earlier
				// one.
				namespaces.put(prefixMatcher.group(1), prefixMatcher.group(3));
				rest = rest.substring(prefixMatcher.end());
				found = true;
				// Declarations may come in any order and any number, and the loop ends at the
				// first text that is neither kind.
				continue;
			}
			Matcher defaultMatcher = DECLARE_DEFAULT_NAMESPACE.matcher(rest);
			if (defaultMatcher.find()) {
				defaultNamespace[0] = defaultMatcher.group(2);
				rest = rest.substring(defaultMatcher.end());
				found = true;
			}
		}
		return rest;
	}

	/**
	 * Gives every unprefixed element name test of the XPath the prefix, following the lexical rules
	 * of XPath 1.0: a name is an operator (and, or, mod, div) after an operand, a function or node
	 * type before "(", an axis before "::", and an attribute or namespace name after "@",
	 * "attribute::" or "namespace::"; literals and variables are copied as they are.
	 */
	static String qualifyElementNames(String xpath, String prefix) {
		StringBuilder result = new StringBuilder(xpath.length() + 16);
		int length = xpath.length();
		int i = 0;
		// True when the previous token ends an operand (a name, literal, number, ")" or "]"),
		// so that a following "*" or name is an operator.
		boolean afterOperand = false;
		// True after "@", "attribute::" or "namespace::": the next name is not an element name.
		boolean notElement = false;

		while (i < length) {
			char c = xpath.charAt(i);

			if (Character.isWhitespace(c)) {
				result.append(c);
				i++;
			} else if (c == '\'' || c == '"') {
				int end = xpath.indexOf(c, i + 1);
				end = (end < 0) ? length : end + 1;
				result.append(xpath, i, end);
				i = end;
				afterOperand = true;
			} else if (c == '$') {
				int end = scanName(xpath, i + 1, true);
				result.append(xpath, i, end);
				i = end;
				afterOperand = true;
			} else if (Character.isDigit(c) || (c == '.' && i + 1 < length && Character.isDigit(xpath.charAt(i + 1)))) {
				int end = i + 1;
				while (end < length && (Character.isDigit(xpath.charAt(end)) || xpath.charAt(end) == '.')) {
					end++;
				}
				result.append(xpath, i, end);
				i = end;
				afterOperand = true;
			} else if (c == '.') {
				int end = (i + 1 < length && xpath.charAt(i + 1) == '.') ? i + 2 : i + 1;
				result.append(xpath, i, end);
				i = end;
				afterOperand = true;
			} else if (c == '@') {
				result.append(c);
				i++;
				afterOperand = false;
				notElement = true;
			} else if (c == '*') {
				result.append(c);
				i++;
				if (afterOperand) {
					// multiplication
					afterOperand = false;
				} else {
					// any element
					afterOperand = true;
					notElement = false;
				}
			} else if (c == ':' && i + 1 < length && xpath.charAt(i + 1) == ':') {
				result.append("::");
				i += 2;
				afterOperand = false;
			} else if (c == ')' || c == ']') {
				result.append(c);
				i++;
				afterOperand = true;
			} else if (isNameStart(c)) {
				int end = scanName(xpath, i, true);
				String name = xpath.substring(i, end);
				// A prefixed wildcard such as "ibts:*"
				if (name.endsWith(":") && end < length && xpath.charAt(end) == '*') {
					end++;
					name = name + "*";
				}
				int next = end;
				while (next < length && Character.isWhitespace(xpath.charAt(next))) {
					next++;
				}
				boolean beforeParenthesis = next < length && xpath.charAt(next) == '(';
				boolean beforeAxis = next + 1 < length && xpath.charAt(next) == ':' && xpath.charAt(next + 1) == ':';

				// In "/A[B and C]", "and" follows the operand B and is kept as an operator, so the
				// result is "/p:A[p:B and p:C]".
				if (afterOperand) {
					// and, or, mod, div
					result.append(name);
					afterOperand = false;
				} else if (beforeParenthesis) {
					// a function or a node type test such as text()
					result.append(name);
					afterOperand = false;
				} else if (beforeAxis) {
					result.append(name);
					// After "attribute::" or "namespace::", the next name is not an element name;
					// after "child::" or any other axis, it is prefixed as usual.
					notElement = "attribute".equals(name) || "namespace".equals(name);
					afterOperand = false;
				} else {
					// Names that already carry a prefix and names after "@" keep their form. For
					// example, "@id" stays "@id", "ibts:Ext" stays as it is, and "BOM" becomes
					// "p:BOM".
					if (!notElement && name.indexOf(':') < 0) {
						result.append(prefix).append(':');
					}
					result.append(name);
					afterOperand = true;
					notElement = false;
				}
				i = end;
			} else {
				// Operators and punctuation: / // | + - = != < <= > >= ( [ ,
				result.append(c);
				i++;
				// Opening brackets, slashes, commas and comparison operators all start a new
				// operand, so a name after them is a step or function name, not an operator.
				afterOperand = false;
			}
		}
		return result.toString();
	}

	private static boolean isNameStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	/**
	 * The end of the (qualified) name starting at the index.
	 */
	private static int scanName(String text, int start, boolean qualified) {
		int end = start;
		int length = text.length();
		while (end < length) {
			char c = text.charAt(end);
			if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.') {
				end++;
			} else if (qualified && c == ':' && end + 1 < length && text.charAt(end + 1) != ':' && end > start) {
				// one prefix separator, not an axis "::"
				qualified = false;
				end++;
			} else {
				break;
			}
		}
		return end;
	}

	/**
	 * The XMLBeans object of a DOM node of an XMLBeans document; null for text and other nodes
	 * that have none.
	 */
	private XmlObject toXmlObject(Node node) {
		XmlCursor cursor = XmlBeans.nodeToCursor(node);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.getObject();
		} finally {
			cursor.dispose();
		}
	}

	/**
	 * Resolves the prefixes of an XPath from a map.
	 */
	private static class PrefixNamespaceContext implements NamespaceContext {

		private final Map<String, String> namespaces;

		PrefixNamespaceContext(Map<String, String> namespaces) {
			this.namespaces = namespaces;
		}

		public String getNamespaceURI(String prefix) {
			if (XMLConstants.XML_NS_PREFIX.equals(prefix)) {
				return XMLConstants.XML_NS_URI;
			}
			String namespace = namespaces.get(prefix);
			// A prefix that is not in the map resolves to the empty namespace URI rather than
			// null.
			return (namespace == null) ? XMLConstants.NULL_NS_URI : namespace;
		}

		public String getPrefix(String namespaceURI) {
			// With several prefixes bound to one URI, the one returned depends on the map's
			// iteration order.
			for (Map.Entry<String, String> entry : namespaces.entrySet()) {
				if (entry.getValue().equals(namespaceURI)) {
					return entry.getKey();
				}
			}
			return null;
		}

		public Iterator getPrefixes(String namespaceURI) {
			List<String> prefixes = new ArrayList<String>();
			for (Map.Entry<String, String> entry : namespaces.entrySet()) {
				if (entry.getValue().equals(namespaceURI)) {
					prefixes.add(entry.getKey());
				}
			}
			return Collections.unmodifiableList(prefixes).iterator();
		}
	}
}
