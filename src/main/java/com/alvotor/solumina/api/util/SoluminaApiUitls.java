/*
 * Static helpers shared by API code: reading a CLOB as text, pulling the user-facing text and the
 * message ID out of a raised error string, joining strings, sending a GET request through a given
 * RestTemplate, and parsing dates in three fixed patterns. Message lookups and raised errors go
 * through an IMessage service obtained by getMessage.
 */
package com.alvotor.solumina.api.util;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URI;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class SoluminaApiUitls {
    
	private static IParameters params = null;
	private static IMessage messageObj = null;
    
	
    /**
     * Reads the CLOB's ASCII stream and copies it into a string with IOUtils.
     */
    public static String convertClobToString(Clob clobValue) throws SQLException, IOException {
        InputStream in = clobValue.getAsciiStream();
        StringWriter writer = new StringWriter();
        IOUtils.copy(in, writer);
        return writer.toString();
    }
    
    public static String getMessageString(String message) {
		IMessage messageObj = SoluminaApiUitls.getMessage(); 
		// The text between ">>" and "<<" is taken as the message; when there is none, a stored
		// message text is looked up instead. For "x >>Part missing (Msg ID:E1)<< y" this yields
		// "Part missing (Msg ID:E1)".
		String dispalyMessage = StringUtils.isEmpty(StringUtils.substringBetween(message, ">>", "<<")) ? messageObj.getMessage("MFI_115C0CE129A444B1BEF9E6E0FAA90946") : StringUtils.substringBetween(message, ">>", "<<");
		// Cuts off the "(Msg ID:" suffix and trims, so the example becomes "Part missing"; if
		// nothing comes before the suffix, the full text is kept.
		return StringUtils.trim(StringUtils.isEmpty(StringUtils.substringBefore(dispalyMessage, "(Msg ID:")) ? dispalyMessage : StringUtils.substringBefore(dispalyMessage, "(Msg ID:"));
	}
    
    public static String getMessageErrorCode(String message, String defaultCode) {
    	// For "... (Msg ID:E1) ..." this returns "E1"; without that marker it returns defaultCode,
    	// trimmed.
    	return StringUtils.trim(StringUtils.isEmpty(StringUtils.substringBetween(message, "(Msg ID:", ")")) ? defaultCode :StringUtils.substringBetween(message, "(Msg ID:", ")"));
	    
	}
    
    public static String convertListToConcatenatedString(List<String> list) {
		if(list != null && list.size() !=0) {
			// Each element gets a trailing semicolon, so ["a","b"] gives "a;b;"; null or empty
			// input gives "".
			return list.stream().map(string -> string + ";").reduce("", String::concat);
		}
		return "";
	}
    
    public static <T> ResponseEntity<T> getAPIResponse(String scheme,String hostName,String port, String path, 
			HttpHeaders headers, Map<String, String> uriParams,
			MultiValueMap<String, String> queryParams, Class<T> clazz, RestTemplate restTemplate) {

		URI uri = UriComponentsBuilder.newInstance().scheme(scheme)
				.host(hostName).port(port).path(path).queryParams(queryParams).buildAndExpand(uriParams).toUri();

		HttpEntity<String> entity = new HttpEntity<String>("parameters", headers);

		// Sends a GET with the given headers and maps the response body to clazz.
		return restTemplate.exchange(uri, HttpMethod.GET, entity, clazz);
	}
    
    public static Date parseStringToGeneralSpecificDate(String format, String value) {
		
		String formatType = null;
		Date date = null;
		
		// Only "Date", "DateTime" and "Time" pick a pattern; any other format leaves formatType
		// null, and the method returns null.
		if(StringUtils.equals(format, "Date")) {
			formatType = "MM/dd/yyyy";
		}else if(StringUtils.equals(format, "DateTime")) {
			formatType = "MM/dd/yyyy HH:mm:ss";
		}else if(StringUtils.equals(format, "Time")) {
			formatType = "HH:mm:ss";
		}
		
		if(StringUtils.isNotEmpty(formatType)) {
			SimpleDateFormat formatter = new SimpleDateFormat(formatType);
			// Empty input and the literal "N/A" return null without parsing.
			if(StringUtils.isNotEmpty(value) && !StringUtils.equals(value, "N/A")) {
				try {
					date = formatter.parse(value);
				} catch (ParseException exception) {
					// Stores the located service in the static field, so later getMessage calls
					// reuse that instance.
					messageObj = getMessage();
					// Passes the parse message and the expected pattern to the error; if
					// raiseError returns, null is returned.
					messageObj.raiseError("MFI_C836B35943E843668055C8183126E756",exception.getMessage(),formatType);	
				}	
			}
		}
		return date;
	}
    
    public static IMessage getMessage() {
		// Until messageObj is set, each call locates the service again without storing it.
		return messageObj != null ? messageObj : SoluminaServiceLocator.locateService(IMessage.class);
	}
  
}
