/*
 * Delivers queued alerts as XMPP chat messages and keeps chat accounts in step with user creation
 * and deletion. The server comes from the FOUNDATION parameter XMPP_SERVER, a URI holding the
 * scheme, host, port and administrator user:password. That URI is parsed into a connection
 * configuration, and one shared administrator connection is opened lazily and logged in. Callers
 * enqueue AlertQueue rows with delivery type XMPP; the scheduled processQueue reads them in pages
 * of 100 and, for each row, creates an account, deletes an account or sends the body as a chat.
 * Every row read is deleted whether or not its action succeeded. Configuration and connection
 * state are touched through synchronized methods.
 */
package com.alvotor.solumina.alert.xmpp;

import com.alvotor.common.Reference;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.domain.AlertQueue;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.domain.User;

import java.net.URI;
import java.sql.Clob;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

public class XmppServiceImpl extends BaseSoluminaApplication implements XmppService {

    /**
     * The two alert types that processQueue treats as account events rather than messages to send.
     */
    private static final String XMPP_ADD_USER_EVENT_TYPE = "XMPP_ADD_USER";

    private static final String XMPP_DELETE_USER_EVENT_TYPE = "XMPP_DELETE_USER";

    /**
     * The last URI that was accepted; initXMPPConfiguration does nothing when handed the same
     * value again.
     */
    private String xmppServer;

    private String username;

    /**
     * The administrator password, which is also the HMAC key for account passwords, so changing it
     * changes every derived chat password.
     */
    private String password;

    /**
     * Set only when initXMPPConfiguration returns without throwing, which includes the case of a
     * null parameter; after that, isConfigured stops applying new values.
     */
    private boolean started;

    private Connection connection;

    private ConnectionConfiguration configuration;

    /**
     * When the last run of processQueue started; it is used to throttle runs to
     * processQueuePeriod.
     */
    private Date previousProcessTime;

    @Reference
    private IGlobalConfigurationDao globalConfigurationDao = null;

    @Reference("hibernateDAO")
    private DAO dao;

    private int processQueuePeriod = 5;/*minutes*/

    private static final Log logger = LogFactory.getLog(XmppServiceImpl.class);

    /**
     * A blank value or "N/A" in any case counts as absent, so for example "  n/a " trims to "n/a",
     * becomes null and yields defaultValue.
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

    @Override
    public boolean isConfigured() {
        // The parameter is read on every call but applied only until the first successful
        // initialisation; later changes reach the service through processQueue.
        String xmppServer = loadParameter("XMPP_SERVER", null);
        return isConfigured(xmppServer);
    }


    /**
     * Errors are logged and not thrown, so the result is simply whether some configuration exists,
     * possibly an earlier one if the new value failed.
     */
    private synchronized boolean isConfigured(String xmppServer) {
        if(!started) {
            try {
                initXMPPConfiguration(xmppServer);
            } catch (Exception e) {
                logger.error("Loading XMPP service configuration:", e);
            }
        }
        return configuration != null;
    }

    /**
     * Connecting and logging in the shared administrator connection serves as the test; any
     * failure gives false.
     */
    private boolean isConnected() {
        if(isConfigured()) {
            try {
                getConnection();
                return true;
            } catch (Exception ex) {
                logger.error("XMPP server connection test failed: ", ex);
            }
        }
        return false;
    }

    /**
     * A null or unchanged URI leaves the configuration as it is. The port must be explicit because
     * getPort returns -1 when it is absent. The xmpps scheme enables TLS security mode and xmpp
     * disables it.
     */
    private synchronized void initXMPPConfiguration(String xmppServer) throws Exception {
        if (xmppServer != null && !xmppServer.equals(this.xmppServer)) {
            URI configuration = new URI(xmppServer);
            String protocol = configuration.getScheme();
            if (protocol == null || (!"xmpp".equalsIgnoreCase(protocol) && !"xmpps".equalsIgnoreCase(protocol))) {
                throw new IllegalArgumentException("Protocol must be specified: xmpp or xmpps");
            }
    
            String host = configuration.getHost();
            if (host == null) {
                throw new IllegalArgumentException("Server host name or address must be specified");
            }
    
            int port = configuration.getPort();
            if (port == -1) {
                throw new IllegalArgumentException("Server post must be specified");
            }
    
            String userInfo = configuration.getUserInfo();
            if (userInfo == null) {
                throw new IllegalArgumentException("Adminisrator username must be specified");
            }
    
            // The split happens at the first colon, so the password may itself contain colons:
            // "admin:a:b" gives username "admin" and password "a:b".
            int delim = userInfo.indexOf(':');
            if (delim == -1) {
                throw new IllegalArgumentException("Adminisrator password must be specified");
            }
            // Fields are assigned only after every check passes, so a bad URI leaves the previous
            // configuration and connection in use.
            this.xmppServer = xmppServer;
            username = userInfo.substring(0, delim);
            password = userInfo.substring(delim + 1);
            this.configuration = new ConnectionConfiguration(host, port);
            this.configuration.setSecurityMode(protocol.equalsIgnoreCase("xmpps") ? ConnectionConfiguration.SecurityMode.enabled : ConnectionConfiguration.SecurityMode.disabled);
    
            // The old connection is dropped so that the next getConnection builds one from the new
            // configuration and credentials.
            try {
                if(connection != null) {
                    connection.disconnect();
                }
            } catch (Exception ex) {
                logger.debug(ex.getMessage(), ex);
            } finally {
                connection = null;
            }
        }
        started = true;
    }

    /**
     * Reuses the shared connection, reconnecting and logging in again only when needed, and wraps
     * either failure in a RuntimeException.
     */
    private synchronized Connection getConnection() {
        if(configuration == null) {
            throw new RuntimeException("XMPP service is not initialzed: XMPP server specification is missing or invalid.");
        }
        if(connection == null) {
            connection = new XMPPConnection(configuration);
        }
        try {
            if (!connection.isConnected())
                connection.connect();
        } catch (Exception ex) {
            throw new RuntimeException("Failed to establish connection for " + configuration, ex);
        }
        try {
            if(!connection.isAuthenticated()) {
                connection.login(username, password);
            }
        } catch (Exception ex) {
            throw new RuntimeException("Failed to authenticate admin user for " + configuration, ex);
        }
        return connection;
    }


    public void sendXmppMessage(String to, String body) {
        Connection c = getConnection();

        // A bare id such as "jdoe" becomes "jdoe@" followed by the connection's service name; ids
        // that already contain '@' are used as given.
        int atx = to.indexOf('@');
        if(atx == -1) {
            to = to + "@" + c.getServiceName();
        }
        // The listener ignores replies, since only outgoing delivery matters here.
        Chat chat = c.getChatManager().createChat(to, new MessageListener() {
                                                        public void processMessage(Chat chat, Message message) {
                                                        }
                                                    });

        // Create new message to some user with some below-stated content
        Message msgObj = new Message(to, Message.Type.chat);
        msgObj.setBody(body);

        try {
            chat.sendMessage(msgObj);
        } catch (XMPPException ex) {
            throw new RuntimeException("Failed to send message to " + to, ex);
        }
    }

    /**
     * method to be called from scheduled execution.
     * It scans queue, sends XMPP messages and handles user account events
     */
    public void processQueue() {
        // Elapsed milliseconds are divided down to whole minutes, so with a period of 5, a gap of
        // 4 min 59 s gives 4 and the run is skipped.
        if(previousProcessTime != null) {
            long minutes = System.currentTimeMillis() - previousProcessTime.getTime();
            minutes /= 60*1000;

            // return if the processing period has not elapsed yet
            if (minutes < processQueuePeriod)
                return;
        }
        // The time is recorded before any work, so a run that fails still waits the full period
        // before the next one.
        previousProcessTime = new Date();

        try {
            // The parameter is re-read on each run so that a changed server URI is applied;
            // failures keep the prior configuration.
            String xmppServer = loadParameter("XMPP_SERVER", null);
            initXMPPConfiguration(xmppServer);
        } catch (Exception ex) {
            logger.error("Failed to start XMPP service for " + configuration, ex);
        }

        if(!isConnected()) {
            return;
        }

        ObjectQuery q = new ObjectQuery(AlertQueue.class);
        q.and(q.eq("alertDeliveryType", "XMPP"));

        // Page size: each query fetches at most 100 rows, and the loop stops when a page comes
        // back with fewer.
        q.setMaxResults(100);

        int page = 0;
        int size = 0;
        do {
            // The offset is page times 100, for example 0, 100, 200.
            q.setFirstResult(page * q.getMaxResults());
            List logs = dao.select(q);
            size = logs.size();
            for(int i = 0; i < size; i++) {
                AlertQueue item = (AlertQueue)logs.get(i);
                String userId = item.getUserid();
                String alertType = item.getAlertType();
                try {
                    if(XMPP_ADD_USER_EVENT_TYPE.equals(alertType)) {
                        createUser(userId);
                    }
                    else if(XMPP_DELETE_USER_EVENT_TYPE.equals(alertType)) {
                        deleteUser(userId);
                    }
                    else {
                        Clob clob = item.getEmailBody();
                        // Clob positions start at 1, so this reads the whole body.
                        String body = clob.getSubString(1, (int)clob.length());
                        sendXmppMessage(userId, body);
                    }
                } catch(Exception e) {
                    logger.error("Sending XMPP message to " + userId, e);
                } finally {
                    // The row is removed even when handling failed, so a failed item is not
                    // retried.
                    dao.delete(item);
                }
            }

            // Clearing the session releases the entities loaded for this page before the next
            // query.
            dao.clear();

            page++;
        } while (size == q.getMaxResults());
    }

    /**
     * The account name is the user id in lower case. Name and email attributes come from the User
     * record when one exists, otherwise the map is empty. Creation errors are logged, not thrown.
     */
    private void createUser(String userId){
        ObjectQuery q = new ObjectQuery(User.class);
        q.add(q.eq("userid", userId));

        User u = (User) dao.get(User.class, userId);
        HashMap<String,String> attributes = new HashMap<String, String>();
        if(u != null) {
            attributes.put("first", u.getFirstName());
            attributes.put("last", u.getLastName());
            attributes.put("email", u.getEmailAddress());
        }
        Connection con = getConnection();
        AccountManager manager = con.getAccountManager();
        String username = userId.toLowerCase();
        String password = chatPassword(username);
        try {
            manager.createAccount(username, password, attributes);
        } catch(Exception e) {
           logger.error("Error creating user " + username, e);
        }

    }

    /**
     * The chat password of a user account: a keyed hash of its name, keyed with the administrator
     * password, so that the accounts made here can be logged in to again to delete them.
     */
    private String chatPassword(String username) {
        // The result is HMAC-SHA256 of the lowercase name as 64 hex characters, so the same name
        // and admin password always give the same password.
        return new HmacUtils(HmacAlgorithms.HMAC_SHA_256, this.password).hmacHex(username);
    }

    /**
     * A separate connection logs in as the user, because deleteAccount removes the account of
     * whoever is logged in; it is disconnected in every case.
     */
    private void deleteUser(String userId){
        Connection con = new XMPPConnection(configuration);
        try {
            con.connect();
            String username = userId.toLowerCase();
            String password = chatPassword(username);
            con.login(username, password);
            AccountManager manager = con.getAccountManager();
            manager.deleteAccount();
        } catch(Exception e) {
           logger.error("Error deleting user " + userId, e);
        } finally {
            con.disconnect();
        }

    }


    @Override
    public void addToQueue(String userId, String alertType, String body) {
        // When XMPP is not configured, nothing is queued and the call returns silently.
        if(!isConfigured()) {
            return;
        }
        AlertQueue q = new AlertQueue();
        q.setAlertDeliveryType("XMPP");
        q.setEmailBody(dao.createClob(body));
        q.setAlertTimestamp(new Date());
        q.setAlertType(alertType);
        q.setUserid(userId);
        // The queue id is the next value from soluminaSequence.
        q.setQueueId(soluminaSequence.nextStringValue());

        dao.insert(q);
    }

    public void userCreated(String userId) {
        // For account events the body is just the user id; processQueue uses only the userid field
        // for these.
        addToQueue(userId, XMPP_ADD_USER_EVENT_TYPE, userId);
    }

    public void userDeleted(String userId) {
        addToQueue(userId, XMPP_DELETE_USER_EVENT_TYPE, userId);
    }
}
