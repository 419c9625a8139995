/*
 * Serves a PDF ship label for an inspection order to users who hold the SFSQA_ATS_PRINT privilege.
 * doPost reads the INSP_ORDER_ID parameter and fetches the order row and its unit rows through two
 * named SQL selects. It passes them to getXMLSource, which builds a ShipLabels XML document with
 * getShipLabel and getShipLabelElements. That XML is run through the ShipLabel.xsl stylesheet,
 * loaded by getFileStream, into Apache FOP, and the finished PDF is buffered in memory and written
 * to the response. GET requests are handled the same way as POST.
 */
package com.alvotor.solumina.reporting.sqa;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.sfcore.application.ISqlLib;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.servlet.ServletContextURIResolver;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("unchecked")
public class ShipLabel extends HttpServlet {

	private static final long serialVersionUID = 1L;
	protected Log logger = LogFactory.getLog(ShipLabel.class);
	/**
	 * These fields are replaced with new instances on every request rather than set up once.
	 */
	private FopFactory fopFactory;
	private TransformerFactory tFactory;
	protected ServletContextURIResolver uriResolver;

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		doPost(req, resp);
	}

	/**
	 * The checks run in order: no user or a missing privilege gives 401, a missing INSP_ORDER_ID
	 * gives 400, and an id with no matching row gives 400. Only after all three pass are the PDF
	 * headers set.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SoluminaUser user = ContextUtil.getUser();
		if (user != null && user.hasPrivilege("SFSQA_ATS_PRINT")) {
			Locale locale = request.getLocale();
			if (locale == null) {
				locale = Locale.getDefault();
			}
			// Passes the request locale, or the JVM default when the request has none, to
			// ParametersImpl before the queries run.
			ParametersImpl.setUserSessionLocale(locale);
			String inspOrderId = request.getParameter("INSP_ORDER_ID");
			if (inspOrderId == null) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, "INSP_ORDER_ID required");
				return;
			}

			ISqlLib sqlLib = SoluminaServiceLocator.locateService(ISqlLib.class);
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("INSP_ORDER_ID", inspOrderId);
			List<Map<String, Object>> res = sqlLib.select("MFI_SQA_RptInspOrderATSInfo", params);
			if (res.size() == 0) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, "INSP_ORDER_ID is not valid");
				return;
			}
			// Only the first row is used if the query returns several.
			Map<String, Object> orderInfo = res.get(0);

			String itemId = (String) orderInfo.get("ITEM_ID");
			// The same map now carries both INSP_ORDER_ID and ITEM_ID into the units query. res is
			// reused to hold the unit rows.
			params.put("ITEM_ID", itemId);
			res = sqlLib.select("MFI_SQA_InspOrderATSUnitsInfo", params);
			response.setContentType("application/pdf");
			response.addHeader("Content-Disposition", "attachment; filename=\"ShipLabel.pdf\"");

			// Resolves resource URIs against the servlet context
			uriResolver = new ServletContextURIResolver(getServletContext());
			fopFactory = FopFactory.newInstance();
			// The TransformerFactory system property is JVM-wide, so the switch to Xalan and its
			// restore happen under a lock on the class, and labels are built one request at a
			// time. getXMLSource also runs inside this block, so its own
			// TransformerFactory.newInstance call gets Xalan as well.
			synchronized (ShipLabel.class) {
				String existingFactory = System.getProperty("javax.xml.transform.TransformerFactory");
				System.setProperty("javax.xml.transform.TransformerFactory", "org.apache.xalan.processor.TransformerFactoryImpl");
				tFactory = TransformerFactory.newInstance();
				try {
					// The PDF goes to a memory buffer first, so its size is known for
					// Content-Length before any byte reaches the client.
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					fopFactory.setURIResolver(uriResolver);
					Fop fop = fopFactory.newFop("application/pdf", out);
					String shipLabelXsltFileName = "ShipLabel.xsl";
					InputStream is = getFileStream(shipLabelXsltFileName);

					StreamSource streamSource = new StreamSource(is);
					Transformer xslfoTransformer = tFactory.newTransformer(streamSource);
					// The stylesheet output is fed as SAX events straight into the handler of FOP,
					// which renders into out; no intermediate XSL-FO text is produced.
					Result result = new SAXResult(fop.getDefaultHandler());
					ByteArrayOutputStream baos = getXMLSource(orderInfo, res);
					// Creating xml file to be given as a source to fop processor.
					StreamSource source = new StreamSource(new ByteArrayInputStream(baos.toByteArray()));

					xslfoTransformer.transform(source, result);

					response.setContentType("application/pdf");
					response.setContentLength(out.size());

					response.getOutputStream().write(out.toByteArray());
					response.getOutputStream().flush();
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
					if (!response.isCommitted()) {
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Ship label could not be created");
					}
				} finally {
					// Restores the previous factory setting. If that setting was unset or empty,
					// the property is left cleared.
					System.clearProperty("javax.xml.transform.TransformerFactory");
					if (StringUtils.isNotEmpty(existingFactory)) {
						System.setProperty("javax.xml.transform.TransformerFactory", existingFactory);
					}
				}
			}
			return;
		} else {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Not authorized");
			return;
		}
	}

	/**
	 * Just get an InputStream for a named resource. It tries to load the resource using the ContextClassLoader, the local ClassLoader and the System ClassLoader.
	 * 
	 * @param fileName
	 *            the name of the resource to load
	 * @return the InputStream or <code>null</code> if it couldn't be loaded
	 */
	public InputStream getFileStream(String fileName) {
		// Uses the first non-null loader among the thread context loader, this class's loader and
		// the system loader. getResource is asked of that one loader only.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if (classLoader == null) {
			classLoader = getClass().getClassLoader();
		}
		if (classLoader == null) {
			classLoader = ClassLoader.getSystemClassLoader();
		}
		URL url = classLoader.getResource(fileName);

		InputStream urlStream = null;
		// A missing resource yields null rather than an error; only a failure to open a resource
		// that was found throws.
		if (url != null) {
			try {
				urlStream = url.openStream();
			} catch (IOException e) {
				throw new RuntimeException(">>File not available: " + fileName + "<<");
			}
		}

		return urlStream;
	}

	/**
	 * Builds the ShipLabels XML document for the given order data and serial numbers.
	 */
	public ByteArrayOutputStream getXMLSource(Map<String, Object> data, List<Map<String, Object>> serialNoList) {
		// Any failure while building or serializing is printed, and the stream is returned as far
		// as it was written, possibly empty. doPost then transforms whatever bytes it holds.
		DocumentBuilderFactory icFactory = DocumentBuilderFactory.newInstance();

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try {
			DocumentBuilder icBuilder = icFactory.newDocumentBuilder();
			Document doc = icBuilder.newDocument();
			Element mainRootElement = doc.createElement("ShipLabels");
			doc.appendChild(mainRootElement);

			// Exactly one ShipLabel, with id 1, is created per request, however many unit rows
			// there are.
			mainRootElement.appendChild(getShipLabel(doc, "1", data, serialNoList));

			// set up a transformer
			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer transformer = transfac.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");

			DOMSource source = new DOMSource(doc);
			StreamResult console = new StreamResult(outStream);
			StringWriter sw = new StringWriter();
			StreamResult result = new StreamResult(sw);
			// Serializes the DOM with indentation into outStream, which is the buffer returned.
			transformer.transform(source, console);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return outStream;
	}

	/*
	 * Function to generate ShipLabel information.
	 */
	private Node getShipLabel(Document doc, String id, Map data, List<Map<String, Object>> serialList) {
		// Child elements are appended in a fixed order that the stylesheet reads. Fields with a
		// null check become empty text. Fields without one are cast directly, so a value that is
		// not a String throws ClassCastException.
		Element shipLabel = doc.createElement("ShipLabel");
		shipLabel.setAttribute("id", id);
		Element serialNosNode = null;

		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsInfoLabel", (String) data.get("ATS_INFO_LABEL")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "InspectionOrderNo", (String) data.get("INSP_ORDER_NO")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsNoLabel", (String) data.get("ATS_NO_LABEL")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsNo", (String) data.get("ATS_NO")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsQtyLabel", (String) data.get("ATS_QTY_LABEL")));
		// Numbers and dates become text through toString, so their format follows those classes
		// rather than the user locale.
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsQty", data.get("ATS_QTY") == null ? "" : ((Number) data.get("ATS_QTY")).toString()));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "Zipcode", data.get("ZIPCODE") == null ? "" : (String) data.get("ZIPCODE")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "SupplierCode", (String) data.get("SUPPLIER_CODE")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "SupplierName", (String) data.get("SUPPLIER_NAME")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "Address", data.get("ADDRESS") == null ? "" : (String) data.get("ADDRESS")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "City", data.get("CITY") == null ? "" : (String) data.get("CITY")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "CountryCode", data.get("COUNTRY_CODE") == null ? "" : (String) data.get("COUNTRY_CODE")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "Zipcode", data.get("ZIPCODE") == null ? "" : (String) data.get("ZIPCODE")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "PoNumber", (String) data.get("PO_NUMBER")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "PoLineItem", data.get("PO_LINE_ITEM") == null ? "" : (String) data.get("PO_LINE_ITEM")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "PartNoChg", (String) data.get("PART_NO_CHG")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsCompDateLabel", (String) data.get("ATS_COMP_DATE_LABEL")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsCompletedDate", data.get("ATS_COMPLETED_DATE") == null ? "" : ((Date) data.get("ATS_COMPLETED_DATE")).toString()));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsCompByUserIdLabel", (String) data.get("ATS_COMP_BY_USER_ID_LABEL")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsCompByUserId", data.get("ATS_COMP_BY_USERID") == null ? "" : (String) data.get("ATS_COMP_BY_USERID")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "AtsUserName", data.get("ATS_USER_NAME") == null ? "" : (String) data.get("ATS_USER_NAME")));
		shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "ShipToAddress", data.get("SHIP_TO_ADDRESS") == null ? "" : (String) data.get("SHIP_TO_ADDRESS")));

		// With no unit rows, neither LotNo nor any SerialNos element is written. Otherwise LotNo
		// is added once, from the first row, and each row adds its own SerialNos element holding
		// one SerialNo. Underscores are stripped from both, so a lot number A_B_1 becomes AB1.
		if (serialList.size() > 0) {
			int i = 0;
			for (Map<String, Object> data2 : serialList) {
				if (i == 0) {
					shipLabel.appendChild(getShipLabelElements(doc, shipLabel, "LotNo", data2.get("LOT_NO") == null ? "" : StringUtils.replace((String) data2.get("LOT_NO"), "_", "")));
				}

				serialNosNode = doc.createElement("SerialNos");
				shipLabel.appendChild(serialNosNode);
				serialNosNode.appendChild(getShipLabelElements(doc, serialNosNode, "SerialNo", data2.get("SERIAL_NO_LIST") == null ? "" : StringUtils.replace((String) data2.get("SERIAL_NO_LIST"), "_", "")));
				
				i++;
			}

		}

		return shipLabel;
	}

	/**
	 * Creates an element with the given name holding the given text value.
	 */
	private Node getShipLabelElements(Document doc, Element element, String name, String value) {
		Element node = doc.createElement(name);
		node.appendChild(doc.createTextNode(value));
		return node;
	}

}
