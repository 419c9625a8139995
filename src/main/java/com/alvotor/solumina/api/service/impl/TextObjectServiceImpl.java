/*
 * Fetches a text object's content as HTML from an external document-converter service, asking it
 * to convert from RTF for a given object id and language code. The service address comes from the
 * docconverter scheme, host and port properties in soluminaConfig.properties, each defaulting to
 * empty. SoluminaApiUitls.getAPIResponse makes the HTTP call against the /docconverter path and
 * returns the response whose body is used.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.exception.APIException;
import com.alvotor.solumina.api.service.ITextObjectService;
import com.alvotor.solumina.api.util.SoluminaApiUitls;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Service
@Transactional(transactionManager = "transactionManager")
@PropertySource(value = { "classpath:soluminaConfig.properties" }, ignoreResourceNotFound = true)
public class TextObjectServiceImpl implements ITextObjectService {

	@Autowired
	RestTemplate restTemplate;

	public static final String TEXTOBJECT = "TEXTOBJECT";
	
	@Value("${docconverter.scheme:}")
	private String scheme;

	@Value("${docconverter.host:}")
	private String host;

	@Value("${docconverter.port:}")
	private String port;

	@Override
	public String getTextBlock(String objectId, String languageCode)
			throws SQLException, IOException, DecoderException {

		// Asks for an HTML response body and labels the request content as JSON.
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Arrays.asList(MediaType.TEXT_HTML));
        headers.setContentType(MediaType.APPLICATION_JSON);
		
		Map<String, String> uriParams = new HashMap<>();
		MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
		// The source and target parameters name the conversion formats, while objectId and
		// languageCode select which text to convert.
		queryParams.add("source", "rtf");
		queryParams.add("target", "html");
		queryParams.add("objectId", objectId);
		queryParams.add("languageCode", languageCode);
		String path = "/docconverter";
		String htmlText = null;
		try {
			ResponseEntity<String> result = SoluminaApiUitls.getAPIResponse(scheme, host, port, path, headers, uriParams, queryParams, String.class, restTemplate);
			htmlText = result.getBody();
		} catch (Exception e) {
			throw new APIException("DOC_CONVERTER_ERROR", e.getMessage());
		}

		return htmlText;
	}

}
