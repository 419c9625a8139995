package com.alvotor.solumina.alert.mail;

/**
 * Mail service (SMTP client) to send mails asynchronously. 
 * Each AlertEventStructuredImpl have a eventTypeAlertImpl field and each 
 * EventRecipientAlertImpl have a deliveryTypeAlertImpl field. When any event occurs, 
 * recipients list against that event is located, recipient associated deliveryTypeAlertImpl is matched 
 * against the MailService.
 */
public interface MailService {
	/** The under concern recipientEntityType of this mail service.*/
    public static final String E_MAIL_DELIVERY_TYPE = "E-MAIL";
    
    /**
     * Content type string for plain-text mail bodies, for passing as the mime argument.
     */
    public static final String TEXT_PLAIN = "text/plain";
    
    /**
     * Content type string for HTML mail bodies; the three-argument sendEmail carries no content
     * type, so HTML needs the four-argument form.
     */
    public static final String TEXT_HTML = "text/html";
	
    /**
     **The underlying MailService API is halted till isConfigured() API returns true.
     *@return True if MailService is up and running else false.
     */
	public boolean isConfigured();
	
    /**
     * Just an escape hatch to send the mails synchronously. 
     * This API is called to send mails asynchronously, with to, subject and text as given parameters.
     * The underlying MailService stopp the operation if isConfigured() returns false.
     * @param to - An arbitrary size recipientEntityId for to field in mail. 
     * @param subject - An arbitrary text to be used as subject field in mail.
     * @param text - An arbitrary text to be used as text field in mail.
     */
    public void sendEmail(String to, String subject, String text);
    
    /**
     * Same as the three-argument sendEmail but lets the caller choose the body content type,
     * typically TEXT_PLAIN or TEXT_HTML.
     */
    public void sendEmail(String to, String subject, String text, String mime);
    
    /**
     * The task which the underlying MailService processes to send a mail.
     * It unleashes a monster thread which continously takes the mails from queue, 
     * while isPending() API on MailService object returns true. 
     */
    public void processQueue();
    
    /**
     * Adds an e-mail alert to the queue as a new row, with text as its body.
     * @param userId - The user the mail is queued for.
     * @param alertType - The alert type of the queued mail.
     * @param subject - The subject line of the mail.
     */
    public void addToQueue(String userId, String alertType, String subject, String text);
    
}
