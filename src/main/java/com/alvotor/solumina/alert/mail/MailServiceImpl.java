/*
 * Sends e-mail through JavaMail using settings read from the FOUNDATION global configuration, and
 * keeps a database queue of pending e-mail alerts. addToQueue stores AlertQueue rows. processQueue
 * is run on a schedule and throttles itself to one run per period in minutes. Each run reloads the
 * settings and pages through queued rows 100 at a time. For each row it looks up the user's
 * address, sends the message through sendEmail, and deletes the row. The mail settings live in
 * instance fields that every isConfigured call overwrites, so sendEmail uses whatever the latest
 * load produced.
 */
package com.alvotor.solumina.alert.mail;

import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.AlertQueue;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.domain.User;

import java.sql.Clob;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MailServiceImpl extends BaseSoluminaApplication implements MailService {
    private static final String SENDER = "alert@mailhost.example";

    private static final String SMTP = "smtp";

    IGlobalConfigurationDao globalConfigurationDao = null;

    private DAO dao;

    private int processQueuePeriod = 5;

    private String mailServer;

    private String mailPort;

    private String mailUser;

    private String mailPassword;

    private String mailProtocol;

    private String mailSender;

    private boolean started;

    private Date previousProcessTime;

    private IMessage message = null;

    private static final Log logger = LogFactory.getLog(MailServiceImpl.class);

    /**
     * Trims the stored value and treats blank or "N/A" in any case as unset, so "  n/a " returns
     * defaultValue.
     */
    private String loadParameter(String name, String defaultValue) {
        String value = globalConfigurationDao.selectParameterValue("FOUNDATION", name);
        if (value != null) {
            value = value.trim();
            if (value.length() == 0 || "N/A".equalsIgnoreCase(value)) {
                value = null;
            }
        }
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    private void loadParameters() {
        mailServer = loadParameter("MAIL_SERVER", null);
        mailPort = loadParameter("MAIL_PORT", null);
        mailUser = loadParameter("MAIL_USER", null);
        mailPassword = loadParameter("MAIL_PASSWORD", null);
        mailProtocol = loadParameter("MAIL_PROTOCOL", SMTP);
        mailSender = loadParameter("MAIL_SENDER", SENDER);
        // MAIL_FREQUENCY is parsed as whole minutes. A non-numeric value throws
        // NumberFormatException after the earlier fields are already set, leaving
        // processQueuePeriod unchanged.
        String freq = loadParameter("MAIL_FREQUENCY", null);
        if(freq != null)
            processQueuePeriod = Integer.parseInt(freq);
    }

    @Override
    public boolean isConfigured() {
        // Settings are reloaded on every call, and a load failure is only logged, so the result
        // depends on whichever fields were set before the failure.
        try {
            loadParameters();
        } catch (Exception e) {
            logger.error("Loading mail parameters", e);
        }
        return checkIfConfigured();
    }

    private synchronized boolean checkIfConfigured() {
        if (!started) {
            started = true;
        }
        // Only the server is required, because port, user and protocol are optional or have
        // defaults.
        return mailServer != null;
    }

    @Override
    public void sendEmail(String to, String subject, String text) {
        sendEmail(to, subject, text, "text/plain");
    }

    @Override
    public void sendEmail(String to, String subject, String text, String mime) {
        if (!isConfigured())
            message.raiseError("MFI_A2E78651FA7A42E7B99EB0115C14C13C");

        Properties props = new Properties();
        // The host is always put under the smtp key, while the port and auth keys use the
        // configured protocol name, for example mail.smtps.port when the protocol is smtps.
        props.put("mail.smtp.host", mailServer);
        props.put("mail.from", mailSender);
        if (mailPort != null)
            props.put("mail." + mailProtocol + ".port", mailPort);

        // A MAIL_USER value alone turns authentication on, so mailPassword may still be null here.
        boolean auth = mailUser != null;
        if (auth)
            props.put("mail." + mailProtocol + ".auth", "true");

        Session session = Session.getInstance(props, null);
        try {
            Transport t = session.getTransport(mailProtocol);
            MimeMessage msg = new MimeMessage(session);

            // With no argument, setFrom takes the sender from the mail.from property set above.
            msg.setFrom();
            // The to string is parsed as an address list, so comma-separated addresses all become
            // recipients.
            msg.setRecipients(Message.RecipientType.TO, to);
            msg.setSubject(subject);
            msg.setSentDate(new Date());
            // Only text/plain uses setText. Any other MIME string, such as text/html, is passed as
            // the content type.
            if ("text/plain".equalsIgnoreCase(mime))
                msg.setText(text);
            else
                msg.setContent(text, mime);

            try {
                if (auth)
                    t.connect(mailServer, mailUser, mailPassword);
                else
                    t.connect();
                t.sendMessage(msg, msg.getAllRecipients());
            } finally {
                try {
                    t.close();
                } catch (MessagingException e) {
                    logger.warn("closing mail transport", e);
                }
            }
        } catch (MessagingException mex)
        {
            // Wraps the checked MessagingException, so processQueue sees it as an ordinary
            // Exception and leaves the item queued.
            throw new RuntimeException(mex.getMessage(), mex);
        }
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    public void setDao(DAO dao) {
        this.dao = dao;
    }

    @Override
    public void addToQueue(String userId, String alertType, String subject, String text) {
        AlertQueue q = new AlertQueue();
        q.setAlertDeliveryType("E-MAIL");
        // The body is stored as a CLOB and read back in full when the queue is processed.
        q.setEmailBody(dao.createClob(text));
        q.setAlertTimestamp(new Date());
        q.setAlertType(alertType);
        q.setSubjectLine(subject);
        q.setUserid(userId);
        q.setQueueId(soluminaSequence.nextStringValue());

        dao.insert(q);
    }

    /**
     * method to be called from scheduled execution.
     * It scans queue and sends email
     */
    public void processQueue() {
        if (previousProcessTime != null) {
            long minutes = System.currentTimeMillis() - previousProcessTime.getTime();
            // Integer division truncates the elapsed time to whole minutes. For example, 4 min 59
            // s gives 4, which is below the default period of 5, so the call returns.
            minutes /= 60 * 1000;

            // return if the processing period has not elapsed yet
            if (minutes < processQueuePeriod)
                return;
        }
        // The timestamp is set before loading and sending, so a run that fails or finds no
        // configuration still waits a full period before the next try.
        previousProcessTime = new Date();

        try {
            loadParameters();
        } catch (Exception e) {
            logger.error("Loading mail parameters", e);
        }

        if (!isConfigured()) {
            return;
        }

        ObjectQuery q = new ObjectQuery(AlertQueue.class);
        q.and(q.eq("alertDeliveryType", "E-MAIL"));
        q.setMaxResults(100);

        int page = 0;
        int size = 0;
        do {
            // The offset is page times 100, giving 0, 100, 200 and so on.
            q.setFirstResult(page * q.getMaxResults());
            List logs = dao.select(q);
            size = logs.size();
            for (int i = 0; i < size; i++) {
                AlertQueue item = (AlertQueue) logs.get(i);
                String userId = item.getUserid();
                String email = findUserEMail(userId);
                // Rows for users with no record or no address are deleted without being sent.
                if (email == null) {
                    try {
                        dao.delete(item);
                    } catch (Exception e) {
                        logger.error("deleting queue item", e);
                    }
                    continue;
                } else
                    try {
                        String subject = item.getSubjectLine();
                        Clob clob = item.getEmailBody();
                        // CLOB positions start at 1, so this reads the whole body, with its length
                        // narrowed to int.
                        String body = clob.getSubString(1, (int) clob.length());
                        if (isHTML(body)) {
                            sendEmail(email, subject, body, "text/html");
                        } else
                            sendEmail(email, subject, body);
                        // A row is deleted only after a successful send, so rows that fail to send
                        // are retried on the next run.
                        dao.delete(item);
                    } catch (Exception e) {
                        logger.error("sending email to " + email, e);
                    }
            }

            dao.clear();

            page++;
        } while (size == q.getMaxResults());
    }

    private static boolean isHTML(String s) {
        if (s == null || s.length() == 0) return false;

        // Returns true when the text contains both an opening and a closing html tag, each in
        // all-lower or all-upper case, or when the trimmed text starts with "<!DOCTYPE html>". For
        // example, "<Html>...</Html>" counts as plain text.
        if( (s.indexOf("<html>") == -1 && s.indexOf("<HTML>") == -1) || (s.indexOf("</html>") == -1 && s.indexOf("</HTML>") == -1))
            if(!s.trim().startsWith("<!DOCTYPE html>"))
                return false;
        return true;
    }

    private String findUserEMail(String userId) {
        ObjectQuery q = new ObjectQuery(User.class);
        q.add(q.eq("userid", userId));

        dao.evict(User.class, userId);
        // The user is looked up by userId as the key, and a missing user yields null just like a
        // missing address.
        User u = (User) dao.get(User.class, userId);
        if (u != null)
            return u.getEmailAddress();
        return null;
    }

    @Override
    public void setMessage(IMessage message) {
        this.message = message;
    }
}
