package com.alvotor.solumina.admin;

import com.alvotor.common.BinaryParameter;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sffnd.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ILanguageDao;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.AbortException;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.upload.FileUpload;
import org.apache.wicket.markup.html.form.upload.FileUploadField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;
import org.apache.wicket.protocol.http.WebResponse;
import org.apache.wicket.util.lang.Bytes;

/**
 * Provide ability to import and export language files.
 * 
 * 
 */

public class LanguagePanel extends Panel
{
	protected Log logger = LogFactory.getLog(LanguagePanel.class);

	// properties used to store the selected languages
	private String exportSourceLanguageCode;
	private String exportTargetLanguageCode;
	private String importSourceLanguageCode;
	private String importTargetLanguageCode;

	/**
	 * Construct the panel used for import and export of languages.
	 * 
	 * @param id
	 *            The WICKET id of the panel.
	 */
	public LanguagePanel(String id)
	{
		super(id);

		// Setup the panel for export of unsync'd strings.
		Form form = new StatelessForm("exportForm");

		add(form);

		ILanguageDao languageDao = SoluminaServiceLocator.locateService(ILanguageDao.class);
		// The same list backs all four language drop-downs.
		List<String> choices = languageDao.selectSupportedLanguageCodes();

		form.add(new DropDownChoice("exportSourceLanguageCode", new PropertyModel(this, "exportSourceLanguageCode"), choices));
		form.add(new DropDownChoice("exportTargetLanguageCode", new PropertyModel(this, "exportTargetLanguageCode"), choices));

		Button button1 = new Button("exportButton1")
		{
			public void onSubmit()
			{
				// true exports only unsynced strings; exportButton2 exports all of them.
				downloadCsv(true);
			}
		};
		Button button2 = new Button("exportButton2")
		{
			public void onSubmit()
			{
				downloadCsv(false);
			}
		};
		form.add(button1);
		form.add(button2);

		// Setup the panel for importing unsync'd strings.
		FileUploadForm simpleUploadForm = new FileUploadForm("importForm");

		add(simpleUploadForm);

		simpleUploadForm.add(new DropDownChoice("importSourceLanguageCode", new PropertyModel(this, "importSourceLanguageCode"), choices));
		simpleUploadForm.add(new DropDownChoice("importTargetLanguageCode", new PropertyModel(this, "importTargetLanguageCode"), choices));

		Form updateForm = new StatelessForm("updateForm");

		add(updateForm);

		Button button3 = new Button("updateLangData")
		{
			public void onSubmit()
			{
				IMessage svc = SoluminaServiceLocator.locateService(IMessage.class);
				svc.updateLanguageData();
			}
		};
		updateForm.add(button3);
	}

	/**
	 * Export strings for translation when downloads is selected.
	 * 
	 * @param onlyUnsyncedStrings
	 *            if true, only unsynced strings will be exported; else all
	 */
	private void downloadCsv(boolean onlyUnsyncedStrings)
	{
		// verify source and target languages exist
		if (StringUtils.isEmpty(exportSourceLanguageCode) || StringUtils.isEmpty(exportTargetLanguageCode))
		{
			// With either language unselected, nothing happens and no message is shown.
			return;
		}

		WebResponse fileResponse = (WebResponse)getRequestCycle().getResponse();
		fileResponse.setContentType("text/csv");
		// For example, source "en" and target "fr" give the file name "en-fr.csv".
		fileResponse.setHeader("Content-Disposition", "attachment; filename=\"" + exportSourceLanguageCode + "-" + exportTargetLanguageCode + ".csv\"");

		IMessage svc = SoluminaServiceLocator.locateService(IMessage.class);
		// The service takes the target language first and then the source, with the flag passed as
		// "Y" or "N".
		BinaryParameter p = svc.exportMessagesToCsvFile(exportTargetLanguageCode, exportSourceLanguageCode, onlyUnsyncedStrings ? "Y" : "N");

		try
		{
			fileResponse.write(p.getInputStream());
		}
		catch (IOException e)
		{
			// A write failure is only logged at debug level, and the response is still ended
			// below.
			logger.debug(e.getMessage(), e);
		}
		getRequestCycle().setResponse(fileResponse);
		getRequestCycle().setRedirect(false);
		// Ends request processing so the page is not rendered over the CSV already written to the
		// response.
		throw new AbortException();
	}

	/**
	 * This defines the form for uploading a text file.
	 */
	private class FileUploadForm extends Form<Void>
	{
		FileUploadField fileUploadField;

		public FileUploadForm(String name)
		{
			super(name);
			// Multipart encoding is required for the browser to send the file contents.
			setMultiPart(true);

			// put a file upload component inside
			fileUploadField = new FileUploadField("fileInput");
			add(fileUploadField);

			// Uploads over 10 MB are rejected by the form.
			setMaxSize(Bytes.megabytes(10));
		}

		protected void onSubmit()
		{
			// verify source and target languages exist
			if (StringUtils.isEmpty(importSourceLanguageCode) || StringUtils.isEmpty(importTargetLanguageCode))
			{
				// With either language unselected, the upload is ignored without any message.
				return;
			}

			FileUpload upload = fileUploadField.getFileUpload();
			// The upload is null when no file was chosen.
			if (upload != null)
			{
				FileUploadParameter fileUploadParameter = new FileUploadParameter(upload);

				IMessage message = SoluminaServiceLocator.locateService(IMessage.class);
				message.importMessagesFromCsvFile(importTargetLanguageCode, importSourceLanguageCode, upload.getBytes());
			}

		}
	}

}
