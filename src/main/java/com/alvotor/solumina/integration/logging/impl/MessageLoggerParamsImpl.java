/*
 * Holds the details of one integration message for logging: identifiers, status, five free
 * reference fields, the message text or an XML payload, and the errors and processing messages
 * gathered while handling it. Error and warning texts are derived, not set by hand: setErrors
 * rebuilds errorText from the throwable, and addMessages rebuilds warningText from the accumulated
 * processing messages. Because errorText is computed inside setErrors, setDebugEnabled and
 * setApplicationMessageSource must be called first to affect it.
 */
package com.alvotor.solumina.integration.logging.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.JMSMessageFormatException;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;

public class MessageLoggerParamsImpl implements MessageLoggerParams {
    protected Log logger = LogFactory.getLog(getClass());
    String transactionId;
    String serviceName;
    String messageID;
    String messageText;
    String errorText;
    String warningText;
    String status;

    String ref1;
    String ref2;
    String ref3;
    String ref4;
    String ref5;

    String jmsMessageId;


    Date messageCreationDate;
    Throwable errors;
    /**
     * Starts empty and grows only through addMessages; getProcessingMessages hands out this same
     * list, so edits made through it show up in the formatted text at once but reach warningText
     * only on the next addMessages call.
     */
    List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
    ApplicationMessageSource applicationMessageSource;
    boolean debugEnabled;
    boolean messageSent=false;

    private XmlObject xmlObject;


    /**
     * Looked up through the service locator as each instance is built; only getMessageText uses
     * it, to serialize xmlObject.
     */
    private IOAGIUtils oagiUtils=SoluminaServiceLocator.locateService(IOAGIUtils.class);

    public MessageLoggerParamsImpl(String serviceName) {
	  this.serviceName = serviceName;
    }

    public String getTransactionId() {
	   return transactionId;
    }

    public void setTransactionId(String transactionId) {
	   this.transactionId = transactionId;
    }

    public String getServiceName() {
	   return serviceName;
    }

    public String getMessageID() {
	   return messageID;
    }

    public void setMessageID(String messageID) {
	   this.messageID = messageID;
    }

    public String getMessageText() {
	   // A null messageText still passes this test, so once setXmlObject has supplied an object
	   // the serialized XML wins; only an explicitly empty string keeps the stored text, returning
	   // "".
	   if(!"".equals(this.messageText)  && xmlObject!=null)
		 return oagiUtils.convertToXmlText(xmlObject, oagiUtils.getDefaultXmlOptions());
	   else
		 return messageText;
    }

    public void setMessageText(String messageText) {
	   this.messageText = messageText;
    }

    public String getErrorText() {
	   return errorText;
    }

    public void setErrorText(String errorText) {
	   this.errorText = errorText;
    }

    public String getWarningText() {
	   return warningText;
    }

    public void setWarningText(String warningText) {
	   this.warningText = warningText;
    }

    public String getStatus() {
	   return status;
    }

    public void setStatus(String status) {
	   this.status = status;
    }

    public String getRef1() {
	   return ref1;
    }

    public void setRef1(String ref1) {
	   this.ref1 = ref1;
    }

    public String getRef2() {
	   return ref2;
    }

    public void setRef2(String ref2) {
	   this.ref2 = ref2;
    }

    public String getRef3() {
	   return ref3;
    }

    public void setRef3(String ref3) {
	   this.ref3 = ref3;
    }

    public String getRef4() {
	   return ref4;
    }

    public void setRef4(String ref4) {
	   this.ref4 = ref4;
    }

    public String getRef5() {
	   return ref5;
    }

    public void setRef5(String ref5) {
	   this.ref5 = ref5;
    }

    public Date getMessageCreationDate() {
	   return messageCreationDate;
    }

    public void setMessageCreationDate(Date messageCreationDate) {
	   this.messageCreationDate = messageCreationDate;
    }


    public Throwable getErrors() {
	   return errors;
    }

    public void setErrors(Throwable errors) {
	  this.errors=errors;
	  // errorText is recomputed here and nowhere else, so a later change to debugEnabled or the
	  // message source does not alter it until setErrors is called again.
	  errorText= getTextFromErrors();
	  if(logger.isDebugEnabled())
	   logger.debug("Errors:" + errorText);
    }
    public String getTextFromErrors(){
	   String errorText=null;
	   if(errors!=null){
		 // Debug mode skips the type checks below; for example, a ValidationException then yields
		 // its stack trace instead of resolved messages.
		 if(this.debugEnabled){
		   errorText=getStackTrace(errors);
		 }
		 else{
		   // Only these exception types may be reduced to a short text; any other type, such as a
		   // NullPointerException, falls through to the full stack trace.
		   if (errors instanceof SoluminaApplicationException
			    || errors instanceof ParsingException
			    || errors instanceof MappingException
			    || errors instanceof UnsupportedOperationException
			    || errors instanceof ValidationException
			    || errors instanceof JMSMessageFormatException){

			  // Without a message source a ValidationException is handled like the other listed
			  // types, where a non-empty message gives toString, i.e. the class name, a colon and
			  // the message, and an empty one gives the stack trace.
			  if(errors instanceof ValidationException && applicationMessageSource!=null){
				ValidationException ve=(ValidationException)errors;
				errorText=applicationMessageSource.getMessage(ve.getErrors());
			  }
			  else
			   if(StringUtils.isNotEmpty(errors.getMessage()))
				 errorText=errors.toString();
			   else
				 errorText=getStackTrace(errors);
		   }
		   else
			 errorText=getStackTrace(errors);



		 }
	   }
	   // null when no throwable was set.
	   return errorText;

    }

    /**
     * Collects what printStackTrace would write, including any causes, into a string instead of an
     * output stream.
     */
    public static String getStackTrace(Throwable aThrowable) {
	   final Writer result = new StringWriter();
	   final PrintWriter printWriter = new PrintWriter(result);
	   aThrowable.printStackTrace(printWriter);
	   return result.toString();
    }

    public List<ProcessingMessage> getProcessingMessages() {
	   return this.messageList;
    }

    public void addMessages(List<ProcessingMessage> newMessages) {
	   // A null or empty list adds nothing, yet warningText is still rebuilt, so a value given
	   // through setWarningText is replaced by the accumulated messages' text, or by null if there
	   // are none.
	   if (newMessages != null && newMessages.size()>0){
         messageList.addAll(newMessages);
	   }

	   warningText = getTextFromProcessingMessages();
    }


    public String getTextFromProcessingMessages(){
	   char MESSAGE_DELIM='\n';
	   String resultText=null;

	   // Joins the non-null messages' toString results with newlines, e.g. entries "A", null, "B"
	   // give "A\nB"; the result is null, not empty, when the list is empty or all entries are
	   // null.
	   if(messageList!=null && messageList.size()>0){
		 for (ProcessingMessage message:messageList){
		   if(message!=null)
			 if(resultText==null)
			   resultText=message.toString();
			 else
			   resultText=resultText+MESSAGE_DELIM+message.toString();

		 }
	   }
	   return resultText;

    }

    public String getFormatedTextFromProcessingMessages(String messageDelimiter){
	   StringBuffer resultText=new StringBuffer();

	   // Unlike getTextFromProcessingMessages this returns an empty string, not null, when there
	   // are no messages.
	   if(messageList!=null && messageList.size()>0){
		 Iterator iterator = messageList.iterator();

		 while(iterator.hasNext()){
		   ProcessingMessage message=(ProcessingMessage)iterator.next();

		   if(message!=null){
		     // Each entry reads like "MessageID:7: WARNING:text" for object id 7, severity 2 and
		     // warning message "text".
		     resultText.append("MessageID:").append(message.getObjectId()).append(": ");

			// severity levels: 0 debug, 1 info, 2 warning, 3 error
			switch(message.getSeverityLevel()){
			  case 0:
				resultText.append("DEBUG:");
				break;
			  case 1:
				resultText.append("INFO:");
				break;
			  case 2:
				resultText.append("WARNING:");
				break;
			  case 3:
				resultText.append("ERROR:");
				break;
			  // Severities outside 0 to 3 get no label, giving "MessageID:7: text".
			  default:
			}
			resultText.append(message.getWarningMessage());
			// The delimiter is written after an entry only when another entry follows, so a list
			// of two gives one delimiter between them.
			if(iterator.hasNext()) resultText.append(messageDelimiter);
		   }
		 }
	   }
	   return resultText.toString();

    }











    public boolean isDebugEnabled() {
	   return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
	   this.debugEnabled = debugEnabled;
    }


    public boolean isMessageSent() {
	   return messageSent;
    }

    public void setMessageSent(boolean messageSent) {
	   this.messageSent = messageSent;
    }

    public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
	   this.applicationMessageSource = applicationMessageSource;
    }


    public void setXmlObject(XmlObject xmlObject) {
	   this.xmlObject=xmlObject;
    }

    public String getJmsMessageId() {
	  return jmsMessageId;
    }

    public void setJmsMessageId(String jmsMessageId) {
	  this.jmsMessageId = jmsMessageId;
    }
}
