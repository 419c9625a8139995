/*
 * Small stand-in for the document converter, an outside service that the text block of the REST API
 * (TextObjectServiceImpl) asks at docconverter.scheme, docconverter.host and docconverter.port of
 * soluminaConfig.properties. GET /docconverter?source=rtf&target=html&objectId=...&languageCode=... answers
 * the stored RTF of the text object (SFFND_TEXT_OBJECT) in the language as HTML (text/html), converted by
 * the JDK's RTF and HTML editor kits; a text object without text in the language answers 404.
 */
package com.alvotor.solumina.docconverter;

import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class DocConverterServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String objectId = request.getParameter("objectId");
		String languageCode = request.getParameter("languageCode");
		IPlanDao planDao = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getBean("planDao", IPlanDao.class);
		String text = planDao.selectTextObject(objectId, languageCode);
		if (StringUtils.isEmpty(text)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "No text object " + objectId + " in " + languageCode);
			return;
		}
		try {
			// the stored form <UT="RtfEditControl(Text=...)"> carries the RTF as hex digits up to the next ',' or ')'
			byte[] bytes = text.contains("Text=") ? Hex.decodeHex(StringUtils.substringAfter(text, "Text=").split("[,)]")[0].toCharArray())
					: text.getBytes();
			RTFEditorKit rtfKit = new RTFEditorKit();
			Document document = rtfKit.createDefaultDocument();
			String decoded = new String(bytes);
			if (decoded.startsWith("{\\rtf")) {
				rtfKit.read(new ByteArrayInputStream(bytes), document, 0);
			} else {
				// not RTF: the plain text an inbound plan's operation text is stored as
				document.insertString(0, decoded, null);
			}
			response.setContentType("text/html;charset=UTF-8");
			new HTMLEditorKit().write(response.getWriter(), document, 0, document.getLength());
		} catch (DecoderException | BadLocationException e) {
			throw new ServletException(e);
		}
	}
}
