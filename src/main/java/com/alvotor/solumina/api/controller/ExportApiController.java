/*
 * Serves a hidden GET endpoint that turns one API group's Swagger description, fetched from this
 * same server, into a downloadable HTML page. The request thread first checks the group name and
 * the base URL. An async chain on the executor then writes an AsciiDoc file under the temp
 * directory, converts it in place to HTML and streams that HTML into the servlet response. Each
 * stage derives its file path from the group name, so the .adoc and .html files share one stem in
 * one directory. The DeferredResult completes only when the chain ends, either with its error or
 * with a null result.
 */
package com.alvotor.solumina.api.controller;

import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.solumina.api.util.ApiConstants;

import io.github.swagger2markup.Swagger2MarkupConverter;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.io.FilenameUtils;
import org.asciidoctor.Asciidoctor;
import org.asciidoctor.Attributes;
import org.asciidoctor.AttributesBuilder;
import org.asciidoctor.Options;
import org.asciidoctor.OptionsBuilder;
import org.asciidoctor.Placement;
import org.asciidoctor.SafeMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;
import org.springframework.web.util.UriUtils;

@RestController
@Api(tags = "Common")
@RequestMapping(path = "/v1.0/export-api")
public class ExportApiController extends BaseRestController {
	private static final Logger logger = LoggerFactory.getLogger(ExportApiController.class);
	private static final String EXPORT_API_EXCEPTION_ERROR_CODE = "EXPORT_API_EXCEPTION";

	@MonitoredWithSpring
	@RequestMapping(method = RequestMethod.GET)
	@ApiOperation(hidden = true, value = "Export Static API documentation", consumes = MediaType.APPLICATION_JSON_VALUE, notes = "Pass accessToken, groupName and groupBaseUrl to download the static html documentation for given group")
	@ApiResponse(code = 200, message = "Successfully downloaded static HTML documentation for given group")
	public DeferredResult<Void> exportApi(@ApiParam(value = "API group name", example = "Workorder", required = true) @RequestParam(value = "groupName") String groupName,
			@ApiParam(value = "Group base url to get the swagger json value for given group", example = "http://[host]:[port]/[appName]/v2/api-docs?group=[groupName]", required = true) @RequestParam(value = "groupBaseUrl") String groupBaseUrl, HttpServletRequest request, HttpServletResponse response) {
		logger.debug("Started exporting static HTML documentation of {} API", groupName);
		DeferredResult<Void> deferredResult = new DeferredResult<>();
		// The path is built and checked before any async work starts, so a bad group name fails
		// the request at once instead of inside the chain.
		String adocFilePath = groupFilePath(groupName, ".adoc");
		// Throws on the request thread, so no document is fetched or written for a rejected URL.
		checkGroupBaseUrl(groupName, groupBaseUrl, request);
		// Each thenRun stage starts only after the previous one ends normally. An exception from
		// any stage skips the remaining stages and goes straight to whenComplete.
		SoluminaCompletableFuture.runAsync(() -> generateAsciidocForApiGroup(groupName, groupBaseUrl, adocFilePath), executor)
				.thenRun(() -> convertAsciidocToHtml(groupName, adocFilePath))
				.thenRun(() -> addHtmlFileInResponse(groupName, response))
				.whenComplete((res, ex) -> {
					if (ex != null) {
						deferredResult.setErrorResult(ex);
					} else {
						logger.debug("static HTML documentation for {} API is downloaded", groupName);
						// res is always null here because every stage returns nothing.
						deferredResult.setResult(res);
					}
				});
		return deferredResult;
	}

	private String groupFilePath(String groupName, String extension) {
		// Resolving and normalizing exposes parent-directory steps. For example, "../Workorder"
		// with ".adoc" normalizes to a path beside the temp directory, fails startsWith and is
		// rejected before any file is touched.
		Path baseDir = Paths.get(ApiConstants.SOLUMINA_TMP_DIR).toAbsolutePath().normalize();
		Path filePath = baseDir.resolve(groupName + extension).normalize();
		if (!filePath.startsWith(baseDir) || filePath.equals(baseDir)) {
			logger.error("Invalid API group name: {}", groupName);
			throw buildErrorResponse(new IllegalArgumentException("Invalid API group name"), EXPORT_API_EXCEPTION_ERROR_CODE,
					"Error while exporting static HTML documentation for " + groupName + " API");
		}
		// The returned string is the plain join of directory, name and extension. The normalized
		// path above only decides whether to accept or reject the name.
		return ApiConstants.SOLUMINA_TMP_DIR + "/" + groupName + extension;
	}

	/**
	 * The group's description is read from this server only: the base URL must name this machine and the port the
	 * request came to.
	 */
	private void checkGroupBaseUrl(String groupName, String groupBaseUrl, HttpServletRequest request) {
		try {
			// Encodes the query part the same way generateAsciidocForApiGroup does, so both parse
			// the same URL. Characters such as spaces in a group name would otherwise make parsing
			// fail.
			URL url = new URL(UriUtils.encodeQuery(groupBaseUrl, StandardCharsets.UTF_8.name()));
			InetAddress host = InetAddress.getByName(url.getHost());
			int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
			// A loopback address covers localhost. Any other address passes only if it is bound to
			// one of this machine's network interfaces.
			if (port == request.getLocalPort() && (host.isLoopbackAddress() || NetworkInterface.getByInetAddress(host) != null)) {
				return;
			}
		} catch (IOException e) {
			// not an address of this server either
		}
		// Reached both on a host or port mismatch and on any parse or lookup failure caught above.
		logger.error("Invalid group base url: {}", groupBaseUrl);
		throw buildErrorResponse(new IllegalArgumentException("Invalid group base url"), EXPORT_API_EXCEPTION_ERROR_CODE,
				"Error while exporting static HTML documentation for " + groupName + " API");
	}

	private void generateAsciidocForApiGroup(String groupName, String groupBaseUrl, String adocFilePath) {
		try {
			String groupBaseUrlEncoded = UriUtils.encodeQuery(groupBaseUrl, StandardCharsets.UTF_8.name());
			// Reads the group's JSON description over HTTP and writes the converted AsciiDoc to
			// the given path.
			Swagger2MarkupConverter.from(new URL(groupBaseUrlEncoded)).build().toFileWithoutExtension(Paths.get(adocFilePath));
		} catch (UnsupportedEncodingException e) {
			logger.error("Error while parsing group base url: {} ", groupBaseUrl);
			throw buildErrorResponse(e, EXPORT_API_EXCEPTION_ERROR_CODE, "Error while exporting static HTML documentation for " + groupName + " API");
		} catch (MalformedURLException e) {
			logger.error("Error while getting JSON values for {} API", groupName);
			throw buildErrorResponse(e, EXPORT_API_EXCEPTION_ERROR_CODE, "Error while exporting static HTML documentation for " + groupName + " API");
		}
		logger.debug("Ascii document is created for {} API", groupName);
	}

	private void convertAsciidocToHtml(String groupName, String adocFilePath) {
		Asciidoctor asciidoctor = Asciidoctor.Factory.create();

		// Puts the table of contents on the left and numbers sections down to the second level.
		Attributes attributes = AttributesBuilder.attributes()
				.tableOfContents(true)
				.tableOfContents(Placement.LEFT)
				.sectionNumbers(true)
				.sectNumLevels(2)
				.get();

		Options options = OptionsBuilder.options()
				.safe(SafeMode.SAFE)
				.backend("html5")
				.inPlace(true)
				.attributes(attributes)
				.get();

		try {
			asciidoctor.convertFile(new File(FilenameUtils.separatorsToSystem(adocFilePath)), options);
		} finally {
			// Runs in finally, so the instance created for this call is released even when
			// conversion throws.
			asciidoctor.shutdown();
		}
		logger.debug("Ascii document for {} API is converted to HTML", groupName);
	}

	private void addHtmlFileInResponse(String groupName, HttpServletResponse response) {
		// Derives the HTML path through the same check as the .adoc path, so it points to the file
		// the conversion stage wrote.
		String htmlFilePath = groupFilePath(groupName, ".html");
		// The content type and the attachment header must be set before the body is written. Once
		// the buffer is flushed, the headers are committed.
		response.setContentType("text/html");
		response.setHeader("Content-Disposition", "attachment;filename=" + groupName + ".html");
		try {
			InputStream is = new FileInputStream(new File(FilenameUtils.separatorsToSystem(htmlFilePath)));
			FileCopyUtils.copy(is, response.getOutputStream());
			is.close();
			response.flushBuffer();
		} catch (FileNotFoundException e) {
			logger.error("Html file not found for {} API", groupName);
			throw buildErrorResponse(e, EXPORT_API_EXCEPTION_ERROR_CODE, "Error while exporting static HTML documentation for " + groupName + " API");
		} catch (IOException e) {
			logger.error("Error while seting response output stream for {} API static document", groupName);
			throw buildErrorResponse(e, EXPORT_API_EXCEPTION_ERROR_CODE, "Error while exporting static HTML documentation for " + groupName + " API");
		}
	}
}
