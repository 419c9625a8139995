/*
 * Builds outgoing OAGIS ConfirmBOD documents and reads incoming ones. createConfirmBOD fills the
 * application area through IOAGIUtils and adds one empty BOD. The add methods then attach failure,
 * warning or success messages to the first BOD in the data area, which getBODType creates if it is
 * missing. ProcessingException turns a Throwable into a reason code and lines of text for
 * failures. On the inbound side, parseReply parses the text and processReply copies the original
 * message id, status and text of each BOD into ReplyLoggerParams. The collaborators are injected
 * through setters.
 */
package com.alvotor.solumina.integration.confirm.impl;

import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ConfirmationCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.confirm.ConfirmBODProcessor;
import com.alvotor.solumina.integration.exception.JMSMessageFormatException;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.sfcore.application.ILicense;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.BODFailureMessageType;
import org.openapplications.oagis.x9.BODSuccessMessageType;
import org.openapplications.oagis.x9.BODType;
import org.openapplications.oagis.x9.ConfirmBODDataAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;
import org.openapplications.oagis.x9.ConfirmBODType;
import org.openapplications.oagis.x9.ConfirmType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.MessageType;

public class ConfirmBODProcessorImpl implements ConfirmBODProcessor
{
	/**
	 * Not an exception itself: it wraps a throwable and maps it to a reason code and error text
	 * for the failure message.
	 */
	protected class ProcessingException
	{
		Throwable throwable = null;

		public ProcessingException(Throwable t)
		{
			this.throwable = t;
		}

		public String getExceptionType()
		{
			// Stays null for types not listed, and addErrorToConfirmBod then adds no reason code.
			// When a throwable matches more than one type, the order of the checks decides the
			// code.
			String exceptionType = null;
			if (throwable instanceof ValidationException)
			{
				exceptionType = "ValidationException";
			}
			else if (throwable instanceof SoluminaApplicationException)
			{
				exceptionType = "SoluminaApplicationException";
			}
			else if (throwable instanceof ParsingException)
			{
				exceptionType = "ParsingException";
			}
			else if (throwable instanceof MappingException)
			{
				exceptionType = "MappingException";
			}
			else if (throwable instanceof UnsupportedOperationException)
			{
				exceptionType = "UnsupportedOperationException";
			}
			else if (throwable instanceof JMSMessageFormatException)
			{
				exceptionType = "JMSMessageFormatException";
			}

			return exceptionType;
		}

		public List<String> getErrorText()
		{
			List<String> errorTextList = new ArrayList<String>();

			// A null throwable yields an empty list, which addErrorToConfirmBod treats as nothing
			// to add.
			if (throwable != null)
			{
				// ValidationException is tested after SoluminaApplicationException here but first
				// in getExceptionType. A throwable that is both would therefore take its text from
				// this branch.
				if (throwable instanceof SoluminaApplicationException)
				{
					// An empty or null message falls back to the full stack trace, so the failure
					// still carries some text.
					if (StringUtils.isNotEmpty(throwable.getMessage()))
					{
						errorTextList.add(throwable.getMessage());
					}
					else
					{
						errorTextList.add(getStackTrace(throwable));
					}
				}
				else if (throwable instanceof ParsingException)
				{
					if (StringUtils.isNotEmpty(throwable.getMessage()))
					{
						errorTextList.add(throwable.getMessage());
					}
					else
					{
						errorTextList.add(getStackTrace(throwable));
					}
				}
				else if (throwable instanceof MappingException)
				{
					if (StringUtils.isNotEmpty(throwable.getMessage()))
					{
						errorTextList.add(throwable.getMessage());
					}
					else
					{
						errorTextList.add(getStackTrace(throwable));
					}
				}
				else if (throwable instanceof UnsupportedOperationException)
				{
					if (StringUtils.isNotEmpty(throwable.getMessage()))
					{
						errorTextList.add(throwable.getMessage());
					}
					else
					{
						errorTextList.add(getStackTrace(throwable));
					}
				}
				else if (throwable instanceof JMSMessageFormatException)
				{
					if (StringUtils.isNotEmpty(throwable.getMessage()))
					{
						errorTextList.add(throwable.getMessage());
					}
					else
					{
						errorTextList.add(getStackTrace(throwable));
					}
				}
				else if (throwable instanceof ValidationException)
				{

					// With a message source, each validation error is resolved to a message. If
					// none resolve, nothing is added. Without a source, the raw exception message
					// is used.
					if (applicationMessageSource != null)
					{
						List<String> errorMessages = applicationMessageSource.getMessageList(((ValidationException) throwable).getErrors());

						if (errorMessages != null && errorMessages.size() > 0)
						{
							errorTextList.addAll(errorMessages);
						}
					}
					else
					{
						errorTextList.add(throwable.getMessage());
					}
				}
				else
				{
					// Any other throwable is reported by its full stack trace.
					errorTextList.add(getStackTrace(throwable));
				}
				
			}

			return errorTextList;
		}

		public String getStackTrace(Throwable aThrowable)
		{
			Writer result = new StringWriter();
			PrintWriter printWriter = new PrintWriter(result);
			aThrowable.printStackTrace(printWriter);
			return result.toString();
		}

	}

	/**
	 * Wraps one BOD from an inbound reply to classify it and collect its text.
	 */
	protected class BODMessage
	{
		private BODType bod;

		private BODMessage(BODType type)
		{
			this.bod = type;
		}

		public boolean isFailure()
		{
			return this.bod.isSetBODFailureMessage();
		}

		public boolean isPartialFailure()
		{
			return this.bod.isSetPartialBODFailureMessage();
		}

		public boolean isSuccessful()
		{
			return this.bod.isSetBODSuccessMessage();
		}

		/**
		 * Reads only one category, with failure taking priority over partial failure and partial
		 * failure over success. A partial failure lists its errors before its warnings.
		 */
		public String[] getMessages()
		{
			ArrayList messageList = new ArrayList();
			if (isFailure())
			{
				messageList.addAll(extractMessages(bod.getBODFailureMessage().getErrorProcessMessageList()));
			}
			else if (isPartialFailure())
			{
				messageList.addAll(extractMessages(bod.getPartialBODFailureMessage().getErrorProcessMessageList()));
				messageList.addAll(extractMessages(bod.getPartialBODFailureMessage().getWarningProcessMessageList()));
			}
			else if (isSuccessful())
			{
				messageList.addAll(extractMessages(bod.getBODSuccessMessage().getWarningProcessMessageList()));
			}
			return (String[]) messageList.toArray(new String[messageList.size()]);
		}

		/**
		 * Each description of each message becomes one string, and a message without descriptions
		 * adds nothing.
		 */
		private ArrayList extractMessages(List messages)
		{
			ArrayList messageList = new ArrayList();
			Iterator iterator = messages.iterator();
			while (iterator.hasNext())
			{
				MessageType message = (MessageType) iterator.next();
				if (message.getDescriptionList() != null)
				{
					// @todo need to check each message,illegal argument or null ??
					Iterator iter = message.getDescriptionList().iterator();
					while (iter.hasNext())
					{
						DescriptionType messageString = (DescriptionType) iter.next();
						messageList.add(messageString.getStringValue());
					}
				}
			}
			return messageList;
		}

		public String toString()
		{
			// Joining with no separator runs the texts together. For example, messages a and b
			// give ab.
			return StringUtils.join(getMessages());
		}
	}

	/**
	 * Its prefix forms part of the sender value passed into the application area.
	 */
	private ILicense license;
	private ApplicationMessageSource applicationMessageSource;
	/**
	 * Used by parseReply to raise an error when the reply cannot be parsed.
	 */
	private IMessage message;
	private IOAGIUtils oagiUtils;

	/**
	 * Returns a new document with an application area, an empty Confirm and one empty BOD. The
	 * caller then adds messages to it.
	 */
	public ConfirmBODDocument createConfirmBOD(ApplicationAreaType originalApplicationArea, String componentId, String taskId, String referenceId, String authorizationId)
	{

		ConfirmBODDocument confirmBodDoc = ConfirmBODDocument.Factory.newInstance();
		ConfirmBODType confirmBodType = confirmBodDoc.addNewConfirmBOD();

		/**
		 * Set release version
		 */
		confirmBodType.setReleaseID("9_4");

		/**
		 * @note: Add the application area for this BOD.
		 */
		ApplicationAreaType areaType = confirmBodType.addNewApplicationArea();

		// The first value is SOLUMINA_ followed by the license prefix, so a prefix of X gives
		// SOLUMINA_X. A new upper-case random UUID and the current time are passed along with
		// confirmation code NEVER.
		this.oagiUtils.initalizeApplicationArea(areaType, "SOLUMINA" + "_" + license.getLicensePrefix(), componentId, taskId, referenceId, ConfirmationCode.NEVER.toString(), authorizationId,
				UUID.randomUUID().toString().toUpperCase(), new Date());

		/**
		 * @note: Add the data area for this BOD.
		 */
		ConfirmBODDataAreaType dataArea = confirmBodType.addNewDataArea();

		ConfirmType confirmType = dataArea.addNewConfirm();
		// Created here so that getBODType later finds this BOD instead of adding one.
		dataArea.addNewBOD();

		// When there is no original area, the Confirm element is left without one.
		if (originalApplicationArea != null)
		{
			confirmType.setOriginalApplicationArea(originalApplicationArea);
		}

		return confirmBodDoc;
	}

	public void addErrorMessage(ConfirmBODDocument confirmBod, String errorMessage)
	{
		// A single message with no reason code.
		List<String> errorMessageList = new ArrayList<String>(1);
		errorMessageList.add(errorMessage);
		this.addErrorToConfirmBod(confirmBod, null, errorMessageList);
	}

	public void addErrorMessage(ConfirmBODDocument confirmBod, Throwable t)
	{
		ProcessingException processingException = new ProcessingException(t);
		// The reason code may be null, and the text may be empty for a null throwable.
		this.addErrorToConfirmBod(confirmBod, processingException.getExceptionType(), processingException.getErrorText());
	}

	protected void addErrorToConfirmBod(ConfirmBODDocument confirmBod, String reasonCode, List<String> errorMessageList)
	{
		// A null or empty list adds nothing at all. A list holding only blank strings still
		// creates an empty failure element.
		if (errorMessageList != null && errorMessageList.size() > 0)
		{
			BODType bodType = this.getBODType(confirmBod);

			// The existing failure element is reused, so repeated calls append under one failure
			// message.
			BODFailureMessageType bodFailureMessage = bodType.getBODFailureMessage();
			if (bodFailureMessage == null)
			{
				bodFailureMessage = bodType.addNewBODFailureMessage();
			}
			Iterator iterator = errorMessageList.iterator();
			while (iterator.hasNext())
			{
				String errorMessage = (String) iterator.next();
				if (StringUtils.isNotBlank(errorMessage))
				{
					// Each non-blank line becomes its own error message, typed FAILURE and
					// carrying the same reason code.
					MessageType messageType = bodFailureMessage.addNewErrorProcessMessage();

					messageType.addNewType().setStringValue("FAILURE");

					if (StringUtils.isNotBlank(reasonCode))
					{
						messageType.addNewReasonCode().setStringValue(reasonCode);
					}

					messageType.addNewDescription().setStringValue(errorMessage);
				}
			}
		}
	}

	public void addWarningMessage(ConfirmBODDocument confirmBod, String warningMessage)
	{
		// A blank warning adds nothing.
		if (StringUtils.isNotBlank(warningMessage))
		{
			List<String> warningMessageList = new ArrayList<String>();
			warningMessageList.add(warningMessage);
			this.addWarningToConfirmBOD(confirmBod, warningMessageList);
		}
	}

	public void addWarningMessage(ConfirmBODDocument confirmBod, List<ProcessingMessage> processingMessages)
	{
		if (processingMessages != null && processingMessages.size() > 0)
		{
			List<String> warningMessageList = new ArrayList<String>();
			Iterator iterator = processingMessages.iterator();
			while (iterator.hasNext())
			{
				ProcessingMessage processingMessage = (ProcessingMessage) iterator.next();
				if (processingMessage != null)
				{
					// Null entries are skipped. A null or blank warning text is kept here but
					// filtered out in addWarningToConfirmBOD.
					warningMessageList.add(processingMessage.getWarningMessage());
				}
			}
			// Unlike the single-string overload, this is reached even when every text is blank,
			// which produces a WARNING message with no descriptions.
			this.addWarningToConfirmBOD(confirmBod, warningMessageList);
		}
	}

	protected void addWarningToConfirmBOD(ConfirmBODDocument confirmBod, List<String> warningMessageList)
	{
		BODType bodType = this.getBODType(confirmBod);

		BODSuccessMessageType bodSuccessMessage = bodType.getBODSuccessMessage();
		if (bodSuccessMessage == null)
		{
			bodSuccessMessage = bodType.addNewBODSuccessMessage();
		}

		// All warnings from one call share one process message. For example, two warnings give one
		// message with two descriptions.
		MessageType msg = bodSuccessMessage.addNewWarningProcessMessage();
		msg.addNewType().setStringValue("WARNING");

		Iterator iterator = warningMessageList.iterator();
		while (iterator.hasNext())
		{
			String warningMessage = (String) iterator.next();
			if (StringUtils.isNotBlank(warningMessage))
			{
				msg.addNewDescription().setStringValue(warningMessage);
			}
		}
	}

	public void addSuccessMessage(ConfirmBODDocument confirmBod, String successMessage)
	{
		BODType bodType = this.getBODType(confirmBod);

		BODSuccessMessageType bodSuccessMessage = bodType.getBODSuccessMessage();
		if (bodSuccessMessage == null)
		{
			bodSuccessMessage = bodType.addNewBODSuccessMessage();
		}

		// Each call adds a new noun success message. Null or empty text leaves a message that has
		// only its SUCCESS type.
		MessageType msg = bodSuccessMessage.addNewNounSuccessMessage().addNewProcessMessage();
		msg.addNewType().setStringValue("SUCCESS");
		if (successMessage != null && successMessage.length() > 0)
		{
			msg.addNewDescription().setStringValue(successMessage);
		}
	}

	/**
	 * Always works on the first BOD and creates the data area and the BOD when they are absent, so
	 * a document not built by createConfirmBOD also works.
	 */
	protected BODType getBODType(ConfirmBODDocument confirmBod)
	{
		ConfirmBODDataAreaType dataArea = confirmBod.getConfirmBOD().getDataArea();
		if (dataArea == null)
		{
			dataArea = confirmBod.getConfirmBOD().addNewDataArea();
		}
		List bodList = dataArea.getBODList();

		BODType bod = null;

		if (bodList == null || bodList.size() == 0)
		{
			bod = dataArea.addNewBOD();
		}
		else
		{
			bod = (dataArea.getBODArray(0));
		}
		return bod;
	}

	public XmlObject parseReply(String inboundReply) throws ParsingException
	{
		XmlObject inboundBod = null;

		try
		{
			// The document type is forced to ConfirmBOD, so the parsed result is typed as that
			// document.
			inboundBod = XmlObject.Factory.parse(inboundReply, new XmlOptions().setDocumentType(ConfirmBODDocument.type));
		}
		catch (XmlException xe)
		{
			// The parse error itself is not rethrown. Reporting goes through IMessage with this
			// key, and inboundBod stays null.
			message.raiseBISError("MFI_6361E5B515684E1F8A69411383657075");
		}

		return (ConfirmBODDocument) inboundBod;
	}

	public void processReply(XmlObject inboundReply, ReplyLoggerParams replyLoggerParams) throws Exception
	{
		// Tracks whether an original message id has been found, so the first one found is kept.
		boolean hasBODID = false;
		ConfirmBODDocument confirmBod = (ConfirmBODDocument) inboundReply;
		List bodList = confirmBod.getConfirmBOD().getDataArea().getBODList();
		ConfirmType confirmType = confirmBod.getConfirmBOD().getDataArea().getConfirm();
		// The id in the Confirm element's original area takes precedence over any id found in a
		// BOD.
		if (confirmType.isSetOriginalApplicationArea())
		{
			if (confirmType.getOriginalApplicationArea().isSetBODID())
			{
				replyLoggerParams.setOriginalMessageID(confirmType.getOriginalApplicationArea().getBODID().getStringValue());
				hasBODID = true;
			}
		}

		Iterator iterator = bodList.iterator();

		// Every BOD overwrites the status. For example, if BOD 1 fails and BOD 2 succeeds, the
		// status ends as SUCCESS, the error text stays from BOD 1 and the warning text comes from
		// BOD 2.
		while (iterator.hasNext())
		{
			BODType bod = (BODType) iterator.next();
			if (!hasBODID && bod.isSetOriginalApplicationArea())
			{
				if (bod.getOriginalApplicationArea().isSetBODID())
				{
					replyLoggerParams.setOriginalMessageID(bod.getOriginalApplicationArea().getBODID().getStringValue());
					hasBODID = true;
				}
			}
			BODMessage bodMessage = new BODMessage(bod);

			if (bodMessage.isFailure())
			{
				replyLoggerParams.setErrorText(bodMessage.toString());
				replyLoggerParams.setReplyStatus("FAILURE");
			}
			else if (bodMessage.isPartialFailure())
			{
				replyLoggerParams.setErrorText(bodMessage.toString());
				replyLoggerParams.setReplyStatus("PARTIAL SUCCESS");
			}
			else if (bodMessage.isSuccessful())
			{
				replyLoggerParams.setWarningText(bodMessage.toString());
				replyLoggerParams.setReplyStatus("SUCCESS");
			}
		}

	}

	public ILicense getLicense()
	{
		return license;
	}

	public void setLicense(ILicense license)
	{
		this.license = license;
	}

	public ApplicationMessageSource getApplicationMessageSource()
	{
		return applicationMessageSource;
	}

	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource)
	{
		this.applicationMessageSource = applicationMessageSource;
	}

	public IMessage getMessage()
	{
		return message;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils)
	{
		this.oagiUtils = oagiUtils;
	}

}
