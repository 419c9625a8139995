package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.Event;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IMessageDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * The message service. Message texts come from the message table through IMessageDao, in the
 * user's language; the tokens %V1 to %V8 of a text are replaced by the parameters in order.
 * <p>
 * A formatted message reads ">>text (Msg ID: id)<<"; the callers take the text between ">>" and
 * "(Msg" or "<<", and the id after "(Msg ID:". raiseError and raiseBISError throw a
 * SoluminaException with the formatted message; showMessage and the other "show" calls do not stop
 * the caller, they queue the message in the user's session for the client. Without a session the
 * message is only logged.
 */
public class MessageImpl implements IMessage {
	/**
	 * Messages are logged at info level when they are queued or stored, so they still leave a
	 * trace when the thread has no user session.
	 */
	private static final Log logger = LogFactory.getLog(MessageImpl.class);

	/**
	 * Session attribute holding the list of messages queued for the client.
	 */
	static final String USER_MESSAGES = "USER_MESSAGES";

	/**
	 * Session attribute holding the message set by setUserMessage.
	 */
	static final String USER_MESSAGE = "USER_MESSAGE";

	private IMessageDao messageDao;

	public IMessageDao getMessageDao() {
		return messageDao;
	}

	public void setMessageDao(IMessageDao messageDao) {
		this.messageDao = messageDao;
	}

	/**
	 * Queues a text that is already built.
	 */
	public void insertMessage(String l__EventTag) {
		// The text is queued as given, with no lookup and no ">>" and "<<" markers. A null text is
		// dropped.
		queueMessage(l__EventTag);
	}

	/**
	 * Queues the event for the client in the user's session.
	 */
	public void addUserEvent(Event newEvent) {
		// Without a user on the thread the event is dropped. It is only logged, and only when
		// debug logging is on.
		UserContext context = getUserContext();
		if (context != null) {
			context.addEvent(newEvent);
		} else if (logger.isDebugEnabled()) {
			logger.debug("No user session for event " + newEvent);
		}
	}

	public void raiseError(final String errorCode) {
		// error only builds the exception, and the throw is here. Every raiseError and
		// raiseBISError overload therefore always ends in a SoluminaException and never returns.
		throw error(errorCode);
	}

	public void raiseError(final String errorCode, final String errorParm1) {
		throw error(errorCode, errorParm1);
	}

	public void raiseError(final String errorCode, final String errorParm1, final String errorParm2) {
		throw error(errorCode, errorParm1, errorParm2);
	}

	public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3);
	}

	public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3, errorParm4);
	}

	public void raiseError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4,
			final String errorParm5) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	public void showMessage(final String errorCode) {
		show(errorCode);
	}

	public void showMessage(final String errorCode, final String errorParm1) {
		show(errorCode, errorParm1);
	}

	public void showMessage(final String errorCode, final String errorParm1, final String errorParm2) {
		show(errorCode, errorParm1, errorParm2);
	}

	public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3) {
		show(errorCode, errorParm1, errorParm2, errorParm3);
	}

	public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4) {
		show(errorCode, errorParm1, errorParm2, errorParm3, errorParm4);
	}

	public void showMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4,
			final String errorParm5) {
		show(errorCode, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	/**
	 * In the buildMessage calls the first argument is text put before the message and the second
	 * is the message id; the rest are the message parameters.
	 */
	public String buildMessage(final String errorCode, final String errorParm1) {
		// A null prefix counts as empty. Example: the prefix "Step 3: ", id "MSG1" and parameter
		// "A", with the text "Value %V1 bad", give "Step 3: >>Value A bad (Msg ID: MSG1)<<".
		return prefix(errorCode) + format(errorParm1);
	}

	public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2) {
		return prefix(errorCode) + format(errorParm1, errorParm2);
	}

	public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3) {
		return prefix(errorCode) + format(errorParm1, errorParm2, errorParm3);
	}

	public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4) {
		return prefix(errorCode) + format(errorParm1, errorParm2, errorParm3, errorParm4);
	}

	public String buildMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4,
			final String errorParm5) {
		return prefix(errorCode) + format(errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	public String buildMessage(final String errorCode, final String errorParm1, final Object[] errorParms) {
		// A null array means no parameters, so every token stays in the text. Null elements are
		// put in as empty text.
		return prefix(errorCode) + format(errorParm1, strings(errorParms));
	}

	/**
	 * Like buildMessage, the first argument is text put before the message and the second the
	 * message id. The message text comes without the ">>" and "<<" markers; the trailing flag adds
	 * " (Msg ID: id)" when true.
	 */
	public String buildUnformattedMessage(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3,
			final String errorParm4, final String errorParm5) {
		// This overload never adds the message id, because the flag is always false here.
		return prefix(errorCode) + unformatted(false, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5,
			String errorParm6, String errorParm7, boolean errorParm8) {
		// The boolean after the parameters decides whether " (Msg ID: id)" is added. Example: true
		// with id "MSG1" and the text "Done" gives "Done (Msg ID: MSG1)".
		return prefix(errorCode) + unformatted(errorParm8, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5, errorParm6, errorParm7);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5,
			String errorParm6, boolean errorParm7) {
		return prefix(errorCode) + unformatted(errorParm7, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5, errorParm6);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, String errorParm5,
			boolean errorParm6) {
		return prefix(errorCode) + unformatted(errorParm6, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, String errorParm3, String errorParm4, boolean errorParm5) {
		return prefix(errorCode) + unformatted(errorParm5, errorParm1, errorParm2, errorParm3, errorParm4);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, String errorParm3, boolean errorParm4) {
		return prefix(errorCode) + unformatted(errorParm4, errorParm1, errorParm2, errorParm3);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, String errorParm2, boolean errorParm3) {
		return prefix(errorCode) + unformatted(errorParm3, errorParm1, errorParm2);
	}

	public String buildUnformattedMessage(String errorCode, String errorParm1, Object[] errorParms, boolean errorParm2) {
		return prefix(errorCode) + unformatted(errorParm2, errorParm1, strings(errorParms));
	}

	/**
	 * Queues a text as it is, without looking up a message.
	 */
	public void createDummyMessage(String errorMessage) {
		queueMessage(errorMessage);
	}

	/**
	 * The messages queued in the user's session so far, oldest first; empty without a session.
	 */
	public List showNullMessage() {
		// false, so that reading does not create an empty list in the session.
		List<String> messages = getQueuedMessages(false);
		if (messages == null) {
			return new ArrayList<String>();
		}
		// The copy is taken under the list's own lock, the one Collections.synchronizedList uses.
		// A message added by another request at the same moment therefore cannot break it, and the
		// caller gets a snapshot it may change.
		synchronized (messages) {
			return new ArrayList<String>(messages);
		}
	}

	/**
	 * Sets the user message of the session; an empty event number clears it.
	 */
	public void setUserMessage(final String eventNumber) {
		// Only this one-argument form clears the message. The other setUserMessage overloads
		// always store a formatted text, even for an empty id.
		if (StringUtils.isEmpty(eventNumber)) {
			storeUserMessage(null);
		} else {
			storeUserMessage(format(eventNumber));
		}
	}

	public void setUserMessage(final String eventNumber, final String tokenValue01) {
		storeUserMessage(format(eventNumber, tokenValue01));
	}

	public void setUserMessage(final String eventNumber, final String tokenValue01, final String tokenValue02) {
		storeUserMessage(format(eventNumber, tokenValue01, tokenValue02));
	}

	public void setUserMessage(final String eventNumber, final String tokenValue01, final String tokenValue02, final String tokenValue03) {
		storeUserMessage(format(eventNumber, tokenValue01, tokenValue02, tokenValue03));
	}

	public void setUserMessage(final String eventNumber, final String tokenValue01, final String tokenValue02, final String tokenValue03,
			final String tokenValue04) {
		storeUserMessage(format(eventNumber, tokenValue01, tokenValue02, tokenValue03, tokenValue04));
	}

	public void raiseBISError(final String errorCode) {
		throw error(errorCode);
	}

	public void raiseBISError(final String errorCode, final String errorParm1) {
		throw error(errorCode, errorParm1);
	}

	public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2) {
		throw error(errorCode, errorParm1, errorParm2);
	}

	public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3);
	}

	public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3, errorParm4);
	}

	public void raiseBISError(final String errorCode, final String errorParm1, final String errorParm2, final String errorParm3, final String errorParm4,
			final String errorParm5) {
		throw error(errorCode, errorParm1, errorParm2, errorParm3, errorParm4, errorParm5);
	}

	public void raiseBISError(final String errorCode, final Object[] errorParms) {
		throw error(errorCode, strings(errorParms));
	}

	/**
	 * Drops the queued messages and the user message of the session.
	 */
	public void clearUserMessage() {
		// false, so that clearing does not create a list that was never there.
		List<String> messages = getQueuedMessages(false);
		if (messages != null) {
			// The same lock as the adders, so a message is either cleared or added after the
			// clear, never half of both.
			synchronized (messages) {
				messages.clear();
			}
		}
		storeUserMessage(null);
	}

	/**
	 * The plain text of the message in the user's language, tokens left in place; the id itself
	 * when the message does not exist.
	 */
	public String getMessage(final String errorCode) {
		String text = lookup(errorCode);
		// A failed read is treated like a missing message (see lookup), so this also returns the
		// id then.
		return text == null ? errorCode : text;
	}

	/**
	 * Only builds the exception and does not throw it; the raise methods throw it.
	 */
	private SoluminaException error(String messageId, String... parameters) {
		String text = format(messageId, parameters);
		if (logger.isDebugEnabled()) {
			logger.debug("Raising " + text);
		}
		return new SoluminaException(text);
	}

	private void show(String messageId, String... parameters) {
		// Nothing is thrown; the caller goes on, and the message reaches the client through the
		// session queue.
		queueMessage(format(messageId, parameters));
	}

	/**
	 * ">>text (Msg ID: id)<<"
	 */
	private String format(String messageId, String... parameters) {
		// The callers cut the text and the id out of this exact shape, so the markers and " (Msg
		// ID: " must not change.
		return ">>" + text(messageId, parameters) + " (Msg ID: " + messageId + ")<<";
	}

	private String unformatted(boolean withMessageId, String messageId, String... parameters) {
		String text = text(messageId, parameters);
		// Without the flag the id appears nowhere in the result.
		return withMessageId ? text + " (Msg ID: " + messageId + ")" : text;
	}

	/**
	 * The message text with %V1, %V2 ... replaced by the parameters (null as empty text). An
	 * unknown message gives its id followed by the parameters, so nothing is lost.
	 */
	private String text(String messageId, String... parameters) {
		// Example for an unknown id: "MSG1" with the parameters "A", null and "C" gives "MSG1 A
		// C". Null parameters are skipped rather than left as gaps.
		String text = lookup(messageId);
		if (text == null) {
			StringBuilder sb = new StringBuilder(StringUtils.defaultString(messageId));
			for (String parameter : parameters) {
				if (parameter != null) {
					sb.append(" ").append(parameter);
				}
			}
			return sb.toString();
		}
		// from the last token down, so %V1 does not eat the start of a %V1x token
		for (int i = parameters.length; i >= 1; i--) {
			// Tokens without a parameter stay as they are. With two parameters, a %V3 in the text
			// is kept.
			text = StringUtils.replace(text, "%V" + i, StringUtils.defaultString(parameters[i - 1]));
		}
		return text;
	}

	/**
	 * The text from the message table, or null when there is none.
	 */
	private String lookup(String messageId) {
		// An empty id or a missing DAO counts as an unknown message and never reaches the
		// database.
		if (StringUtils.isEmpty(messageId) || messageDao == null) {
			return null;
		}
		try {
			return messageDao.getMessage(messageId);
		} catch (DataAccessException e) {
			// A read failure is logged and treated as an unknown message. Raising or showing a
			// message therefore does not turn into a data-access error of its own.
			logger.warn("Message " + messageId + " could not be read: " + e.getMessage());
			return null;
		}
	}

	/**
	 * The string forms of the values (null stays null); an empty array for null.
	 */
	private static String[] strings(Object[] values) {
		if (values == null) {
			return new String[0];
		}
		String[] parameters = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// Null stays null here; text() later puts it in as empty text or skips it.
			parameters[i] = values[i] == null ? null : values[i].toString();
		}
		return parameters;
	}

	private static String prefix(String text) {
		return StringUtils.defaultString(text);
	}

	private void queueMessage(String text) {
		// A null text is neither logged nor queued.
		if (text == null) {
			return;
		}
		logger.info(text);
		// true: the first message of a session creates the list.
		List<String> messages = getQueuedMessages(true);
		if (messages != null) {
			// The list is synchronized itself, so adding needs no lock on the context.
			messages.add(text);
		}
	}

	private void storeUserMessage(String text) {
		UserContext context = getUserContext();
		if (context != null) {
			// A null text replaces the stored message, which clears it.
			context.set(USER_MESSAGE, text);
		}
		if (text != null) {
			logger.info(text);
		}
	}

	@SuppressWarnings("unchecked")
	private List<String> getQueuedMessages(boolean create) {
		UserContext context = getUserContext();
		if (context == null) {
			return null;
		}
		// Locked on the context so that two requests of the same session cannot each create a
		// list, which would lose the messages put in the list that gets replaced.
		synchronized (context) {
			List<String> messages = (List<String>) context.get(USER_MESSAGES);
			if (messages == null && create) {
				// Synchronized because requests of the same session may add, copy and clear the
				// list at the same time.
				messages = Collections.synchronizedList(new ArrayList<String>());
				context.set(USER_MESSAGES, messages);
			}
			return messages;
		}
	}

	private static UserContext getUserContext() {
		SoluminaUser user = ContextUtil.getUser();
		// No user on the thread gives null, which every caller treats as "no session".
		return user == null ? null : user.getContext();
	}
}
