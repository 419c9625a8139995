/*
 * Exercises the ship label servlet without a container. The first test takes the XML the servlet
 * builds from an order map and unit rows and transforms it with the servlet's own ShipLabel.xsl,
 * through Xalan, into FOP's SAX handler. It then reads the resulting PDF back with PDFBox to check
 * the printed text. The second test puts a user holding only a view authority into the Spring
 * Security context and calls service on an initialized servlet, expecting a 401 with an empty
 * body. The @After method clears that security context.
 */
package com.alvotor.solumina.reporting.sqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SoluminaUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The ship label servlet (web.xml /sqa/ShipLabel): the label XML it builds from an inspection
 * order's authorization to ship, laid out by the classpath ShipLabel.xsl and rendered to PDF by
 * FOP with Xalan as the servlet does; and the refusal of users without the print privilege.
 */
public class ShipLabelTest {

	@After
	public void signOut() {
		SecurityContextHolder.clearContext();
	}

	/**
	 * The column-keyed values of one order, labels and data alike. ATS_QTY is a BigDecimal and the
	 * completion date is the epoch, a Date.
	 */
	private static Map<String, Object> order() {
		Map<String, Object> order = new HashMap<String, Object>();
		order.put("ATS_INFO_LABEL", "ATS Information");
		order.put("INSP_ORDER_NO", "IO-0001");
		order.put("ATS_NO_LABEL", "ATS No:");
		order.put("ATS_NO", "ATS-77");
		order.put("ATS_QTY_LABEL", "ATS Qty:");
		order.put("ATS_QTY", new BigDecimal("8"));
		order.put("SUPPLIER_CODE", "SUP1");
		order.put("SUPPLIER_NAME", "Acme Castings");
		order.put("CITY", "Lyon");
		order.put("PO_NUMBER", "PO-42");
		order.put("PART_NO_CHG", "P100-A");
		order.put("ATS_COMP_DATE_LABEL", "ATS Completed:");
		order.put("ATS_COMPLETED_DATE", new Date(0));
		order.put("ATS_COMP_BY_USER_ID_LABEL", "ATS Completed By:");
		order.put("SHIP_TO_ADDRESS", "Dock 4");
		return order;
	}

	/**
	 * One unit row: a lot number, and its serial numbers as a single comma-separated string.
	 */
	private static Map<String, Object> unit(String lot, String serials) {
		Map<String, Object> unit = new HashMap<String, Object>();
		unit.put("LOT_NO", lot);
		unit.put("SERIAL_NO_LIST", serials);
		return unit;
	}

	@Test
	public void laysTheLabelOfAnInspectionOrderOutAsPdf() throws Exception {
		ShipLabel servlet = new ShipLabel();
		List<Map<String, Object>> units = new ArrayList<Map<String, Object>>();
		// The values contain underscores, while the assertions look for LOT7, S1, S2 and S3, so
		// the label must print them without underscores.
		units.add(unit("LOT_7", "S_1, S_2"));
		units.add(unit("LOT_8", "S_3"));
		ByteArrayOutputStream xml = servlet.getXMLSource(order(), units);

		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// FOP writes the PDF into this byte stream as the transformer feeds SAX events to its
		// default handler.
		Fop fop = FopFactory.newInstance().newFop("application/pdf", pdf);
		Transformer transformer = TransformerFactory.newInstance("org.apache.xalan.processor.TransformerFactoryImpl", null)
				.newTransformer(new StreamSource(servlet.getFileStream("ShipLabel.xsl")));
		transformer.transform(new StreamSource(new ByteArrayInputStream(xml.toByteArray())), new SAXResult(fop.getDefaultHandler()));

		// Closed in finally so the document is released even when an assertion fails.
		PDDocument document = PDDocument.load(pdf.toByteArray());
		try {
			assertEquals("one label page", 1, document.getNumberOfPages());
			String text = new PDFTextStripper().getText(document);
			for (String expected : Arrays.asList("ATS Information", "IO-0001", "ATS-77", "8", "Acme Castings", "PO-42", "P100-A", "Dock 4",
					"LOT7", "S1, S2", "S3")) {
				assertTrue(expected + " on the label:\n" + text, text.contains(expected));
			}
			// Only the first unit row's lot is printed: LOT8 must be absent, while the second
			// row's serial S3 still appears.
			assertFalse("only the first unit row gives the lot", text.contains("LOT8"));
		} finally {
			document.close();
		}
	}

	@Test
	public void refusesAUserWithoutThePrintPrivilege() throws Exception {
		List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
		authorities.add(new SimpleGrantedAuthority("SFSQA_INSP_ORDER_VIEW"));
		SoluminaUser user = new SoluminaUser("QAUSER", "x", true, true, true, true, authorities);
		// The user holds only SFSQA_INSP_ORDER_VIEW and no print authority.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "x", authorities));
		ShipLabel servlet = new ShipLabel();
		// The servlet is initialized with an empty MockServletConfig before service, in the order
		// a container uses.
		servlet.init(new MockServletConfig());
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/sqa/ShipLabel");
		request.addParameter("INSP_ORDER_ID", "IO1");
		MockHttpServletResponse response = new MockHttpServletResponse();

		servlet.service(request, response);

		// A 401 with zero bytes written means the servlet refused the request before producing any
		// label.
		assertEquals(401, response.getStatus());
		assertEquals(0, response.getContentAsByteArray().length);
	}
}
