/*
 * Drives the inbound part sync through beans from the application context. The message processor
 * parses XML text into a SyncItemMasterDocument and splits it into mapping actions, the item
 * mapper turns those into item IDs and field values, and the listener handles whole JMS text
 * messages. Tests that call the listener behind the license check sign in the integration user
 * first, and the @After hook signs out after every test. Log4j appenders on the listener's logger
 * observe refusals, while JDBC queries and the reply queue R_PART_SYNC.REPLY show what was stored
 * or answered.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.xmlbeans.XmlObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.ConfirmBODDocument;
import org.openapplications.oagis.x9.ConfirmBODType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The inbound part service R_PART_SYNC as spring/area-integration.xml wires it: a SyncItemMaster BOD
 * parsed by the message processor into item mapping actions, the listener's refusal at the login of
 * the integration user when no license is installed (of every message sent to its queue too), the ConfirmBOD on the reply queue behind that
 * refusal, and the user configurable fields of a part carried through the OAGIS user area by the
 * item mapper and the OAGIS helper; behind the license check, parts added, a part changed and a part
 * without a number refused.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ReceiveItemSyncTest {

	/**
	 * One-item SyncItemMaster template that the tests rewrite with String.replace. The
	 * ConfirmationCode Never becomes Always or OnError to ask for a reply, the actionCode Add
	 * becomes another action, the ID p-100 becomes other numbers, and the whole ItemMaster element
	 * is swapped for built items by a regular expression.
	 */
	private static final String BOD = "<SyncItemMaster xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\">"
			+ "<ApplicationArea><Sender><LogicalID>ERP</LogicalID><ConfirmationCode>Never</ConfirmationCode></Sender>"
			+ "<CreationDateTime>2026-01-05T10:00:00Z</CreationDateTime><BODID>BOD-ITEM-1</BODID></ApplicationArea>"
			+ "<DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">/SyncItemMaster/DataArea/ItemMaster</ActionExpression>"
			+ "</ActionCriteria></Sync>"
			+ "<ItemMaster><ItemMasterHeader><ItemID><ID> p-100 </ID><RevisionID>a</RevisionID></ItemID>"
			+ "<Description>Bracket</Description></ItemMasterHeader></ItemMaster>"
			+ "</DataArea></SyncItemMaster>";

	@Resource(name = "itemSyncMessageProcessor")
	private MessageProcessor processor;

	@Resource(name = "itemMapper")
	private ItemMapperImpl itemMapper;

	/**
	 * Called directly on the test thread with hand-built ActiveMQ messages, not through the queue,
	 * except in the session test.
	 */
	@Resource(name = "receiveItemSyncListener")
	private ReceiveItemSyncListenerImpl listener;

	@Resource(name = "itemApplication")
	private ItemApplication itemApplication;

	@Autowired
	private IOAGIUtils oagiUtils;

	@Autowired
	private DataSource dataSource;

	@Resource(name = "jmsConnectionFactory")
	private ConnectionFactory connectionFactory;

	/**
	 * Factory of the listener containers. Only the session test opens a connection on it, while
	 * connectionFactory is used to send messages and read replies.
	 */
	@Resource(name = "jmsListenerConnectionFactory")
	private ConnectionFactory listenerConnectionFactory;

	@After
	public void signOut() {
		// Clears the user that several tests sign in, so one test's user does not carry into the
		// next.
		SignedInUser.signOut();
	}

	@Test
	public void parsesTheBodIntoOneAddActionPerItem() throws Exception {
		XmlObject bod = processor.parseMessage(BOD);

		MappingAction[] actions = processor.getMappingActions(bod);

		assertTrue(bod instanceof SyncItemMasterDocument);
		assertEquals(1, actions.length);
		assertTrue(actions[0].getActionCode().isAdd());
		assertTrue(actions[0].getSourceObject() instanceof ItemMasterType);
		// ItemId equals P-100 with revision A although the BOD holds ' p-100 ' and 'a', so
		// getItemId trims and upper-cases both parts.
		assertEquals(new ItemId("P-100", "A"), itemMapper.getItemId((XmlObject) actions[0].getSourceObject()));
	}

	@Test
	public void aMessageIsRefusedAtTheLoginOfTheIntegrationUserWithoutLicense() throws Exception {
		final List<LoggingEvent> errors = new ArrayList<LoggingEvent>();
		// Keeps only events at ERROR or above, so info or debug output from the listener cannot
		// change the count checked below.
		AppenderSkeleton capture = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				if (event.getLevel().isGreaterOrEqual(Level.ERROR)) {
					errors.add(event);
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// The refusal is expected on the logger named after the listener class; the appender is
		// removed in finally so later tests are not observed.
		Logger listenerLog = Logger.getLogger(ReceiveItemSyncListenerImpl.class);
		listenerLog.addAppender(capture);
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setText(BOD);
		try {
			// No user is signed in here, so the listener does its own login and is refused for
			// lack of a license. It must log the refusal rather than throw, or the test fails
			// before its assertions.
			listener.onMessage(message);
		} finally {
			listenerLog.removeAppender(capture);
		}

		// Exactly one error event, and no SFPL_ITEM_DESC_MASTER_ALL row for P-100, since the
		// refused message is never mapped.
		assertEquals(1, errors.size());
		assertTrue(String.valueOf(errors.get(0).getMessage()).contains("No FULL USER license is available. The login is refused."));
		assertEquals(0, new JdbcTemplate(dataSource)
				.queryForObject("SELECT COUNT(*) FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = 'P-100'", Integer.class).intValue());
	}

	/**
	 * The listener containers receive on the shared sessions of jmsListenerConnectionFactory: while a session on which
	 * R_PART_SYNC was received serves another container, every SyncItemMaster sent to the queue is still received by the
	 * listener of the queue and refused at the login.
	 */
	@Test
	public void everyMessageOnTheQueueIsReceivedWhileASessionThatReceivedFromItServesAnotherContainer() throws Exception {
		// Twelve messages are sent below and each logged refusal counts the latch down once, so it
		// reaches zero only when all twelve were handled. Matching is on message text at any
		// level.
		final CountDownLatch refused = new CountDownLatch(12);
		AppenderSkeleton capture = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				if (String.valueOf(event.getMessage()).contains("The login is refused.")) {
					refused.countDown();
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger listenerLog = Logger.getLogger(ReceiveItemSyncListenerImpl.class);
		listenerLog.addAppender(capture);
		Connection connection = listenerConnectionFactory.createConnection();
		// A transacted session on the listener factory; it stays open until finally, so it is held
		// the whole time the messages are sent and received.
		Session session = connection.createSession(true, Session.SESSION_TRANSACTED);
		// Creating and closing a consumer leaves this session having received from R_PART_SYNC
		// without keeping a consumer on it.
		session.createConsumer(session.createQueue("R_PART_SYNC")).close();
		boolean allReceived;
		try {
			JmsTemplate sender = new JmsTemplate(connectionFactory);
			for (int i = 0; i < 12; i++) {
				// Each copy gets its own part number, q-0 to q-11, by replacing p-100. The
				// messages go out through connectionFactory, not the listener's factory.
				sender.convertAndSend("R_PART_SYNC", BOD.replace("p-100", "q-" + i));
			}
			// Waits at most ten seconds. A false result means some messages were not refused in
			// time, and the latch count says how many.
			allReceived = refused.await(10, TimeUnit.SECONDS);
		} finally {
			// Closed in finally whether or not the wait succeeded: the session before its
			// connection, then the appender.
			session.close();
			connection.close();
			listenerLog.removeAppender(capture);
		}
		assertTrue(refused.getCount() + " of 12 messages were not received", allReceived);
	}

	/**
	 * Begun behind the license check, with the integration user in place as a successful login
	 * leaves it: the sender, asking for a confirmation, gets a ConfirmBOD whose sender name ends in
	 * the empty prefix of the license service.
	 */
	@Test
	public void behindTheLicenseCheckAMessageIsConfirmedOnTheReplyQueue() throws Exception {
		// The integration user is signed in and given a connection ID on the user context before
		// the call, which lets the listener skip its own login.
		SignedInUser.signIn("SOLUMINA-IC");
		SoluminaContextHolder.getUserContext().setConnectionId("ITEM-SYNC-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		// Always asks for a ConfirmBOD whatever the outcome; p-101 keeps this part apart from the
		// p-100 the other tests use.
		message.setText(BOD.replace("Never", "Always").replace("p-100", "p-101"));

		listener.onMessage(message);

		JmsTemplate replies = new JmsTemplate(connectionFactory);
		// receive returns null after ten seconds with nothing on the queue, and the getText call
		// below would then fail with a NullPointerException instead of an assertion.
		replies.setReceiveTimeout(10000);
		ConfirmBODType confirm = ConfirmBODDocument.Factory.parse(((TextMessage) replies.receive("R_PART_SYNC.REPLY")).getText()).getConfirmBOD();
		assertEquals("SOLUMINA_", confirm.getApplicationArea().getSender().getLogicalID().getStringValue());
		// The confirm echoes the BODID of the template, which ties the reply to the message that
		// was sent.
		assertEquals("BOD-ITEM-1", confirm.getDataArea().getConfirm().getOriginalApplicationArea().getBODID().getStringValue());
	}

	/** A message of the given action on parts of the given numbers and titles, answered only on an error. */
	private void receive(String action, String... numbersAndTitles) throws Exception {
		// Builds one ItemMaster per number-title pair, each with revision A and storage UOM EA.
		// The argument count must be even, since i + 1 is read for each i.
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < numbersAndTitles.length; i += 2) {
			items.append("<ItemMaster><ItemMasterHeader><ItemID><ID>").append(numbersAndTitles[i]).append("</ID><RevisionID>A</RevisionID>"
					+ "</ItemID><Description>").append(numbersAndTitles[i + 1]).append("</Description><StorageUOMCode>EA</StorageUOMCode>"
					+ "</ItemMasterHeader></ItemMaster>");
		}
		SignedInUser.signIn("SOLUMINA-IC");
		SoluminaContextHolder.getUserContext().setConnectionId("ITEM-SYNC-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		// OnError asks for a ConfirmBOD only when processing fails. Replacing the quoted "Add"
		// changes only the actionCode attribute, not the path text. The greedy .* runs from the
		// first <ItemMaster> to the last </ItemMaster>, and the one-line template has no line
		// breaks, so the template's single item is replaced by all the built ones.
		message.setText(BOD.replace("Never", "OnError").replace("\"Add\"", "\"" + action + "\"")
				.replaceAll("<ItemMaster>.*</ItemMaster>", items.toString()));
		listener.onMessage(message);
		// Signs out after each message, so each receive call starts from a fresh sign-in.
		SignedInUser.signOut();
	}

	@Test
	public void behindTheLicenseCheckPartsAreAddedAndChangedButNotWithoutANumber() throws Exception {
		// Two parts are added in one message, then P-200 is changed, then a part with an empty
		// number is sent. Only the last is expected to fail.
		receive("Add", "P-200", "Bracket", "P-300", "Bolt");
		receive("Change", "P-200", "Bracket, welded");
		receive("Add", "", "Nut");

		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The query also catches any row titled Nut. The exact two-row result therefore shows that
		// the part without a number was not stored and that the change replaced the title of
		// P-200.
		assertEquals("[{PART_NO=P-200, PART_TITLE=Bracket, welded}, {PART_NO=P-300, PART_TITLE=Bolt}]", jdbc.queryForList("SELECT PART_NO, "
				+ "PART_TITLE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO IN ('P-200', 'P-300') OR PART_TITLE = 'Nut' ORDER BY PART_NO").toString());
		JmsTemplate replies = new JmsTemplate(connectionFactory);
		replies.setReceiveTimeout(10000);
		// Under OnError the first two messages are expected not to answer, so the reply read here
		// is the refusal of the third, naming MANDATORY_FIELD.
		ConfirmBODType confirm = ConfirmBODDocument.Factory.parse(((TextMessage) replies.receive("R_PART_SYNC.REPLY")).getText()).getConfirmBOD();
		assertTrue(confirm.toString(), confirm.toString().contains("MANDATORY_FIELD"));
	}

	/** A change of the header alone, naming its change request, changes the part and hands the change request on. */
	@Test
	public void aHeaderChangeWithAChangeRequestIsMappedAndHandsTheChangeRequestOn() throws Exception {
		// The part is first added through the listener, which signs out when done. The integration
		// user is then signed in again for the direct processor and mapper calls.
		receive("Add", "P-600", "Clamp");
		SignedInUser.signIn("SOLUMINA-IC");
		// Replacing the text that ends in "DataArea/ItemMaster<" narrows the action expression to
		// the ItemMasterHeader path. The item gets a new title and a DocumentReference of type
		// ChangeRequest with ID ECN-7.
		XmlObject bod = processor.parseMessage(BOD.replace("\"Add\"", "\"Change\"").replace("DataArea/ItemMaster<", "DataArea/ItemMaster/ItemMasterHeader<")
				.replaceAll("<ItemMaster>.*</ItemMaster>", "<ItemMaster><ItemMasterHeader><ItemID><ID>P-600</ID><RevisionID>A</RevisionID></ItemID>"
						+ "<Description>Clamp, steel</Description><StorageUOMCode>EA</StorageUOMCode><DocumentReference type=\"ChangeRequest\">"
						+ "<DocumentID><ID>ECN-7</ID></DocumentID></DocumentReference></ItemMasterHeader></ItemMaster>"));
		MappingAction[] actions = processor.getMappingActions(bod);
		// findItems returns an array in the order of the IDs asked for; the single part added
		// above is taken from index 0.
		Item part = itemApplication.findItems(new ItemId[] { new ItemId("P-600", "A") })[0];
		List<Object> ecnList = new ArrayList<Object>();

		// map applies the actions to the found part in place and adds the change requests it meets
		// to ecnList, which the test passes as an empty ArrayList and reads afterwards.
		itemMapper.map(actions, part, ecnList);

		assertEquals("Clamp, steel", part.getTitle());
		assertEquals(1, ecnList.size());
		assertEquals("ECN-7", ((EngineeringChangeRequest) ecnList.get(0)).getChangeRequestId().getChangeNumber());
	}

	@Test
	public void theUserConfigurableFieldsOfAPartGoThroughTheUserAreaAndBack() throws Exception {
		// A fixed Date, compared with equals below, so the date field must keep its full
		// millisecond value through the XML text.
		Date date = new Date(1767225600123L);
		ItemDescMasterAll part = new ItemDescMasterAll();
		// One field of each kind is set: text, number, flag, date and the long text field. All
		// others stay unset.
		part.changeItemVarChar1("Alloy 7075");
		part.changeItemNumber2(new BigDecimal("12.50"));
		part.changeItemFlag3(Character.valueOf('Y'));
		part.changeItemDate4(date);
		part.changeUcfItemVch2551("A long note");
		SyncItemMasterDocument outbound = SyncItemMasterDocument.Factory.newInstance();
		ItemHeaderType header = outbound.addNewSyncItemMaster().addNewDataArea().addNewItemMaster().addNewItemMasterHeader();
		// Writes the user configurable fields of the part into the user area of a fresh outbound
		// header.
		itemMapper.mapOutboundItemUserArea(part, header);

		// Converting to XML text and parsing it again makes the mapper read what a receiver would,
		// not the objects built above.
		SyncItemMasterDocument inbound = SyncItemMasterDocument.Factory.parse(oagiUtils.convertToXmlText(outbound));
		ItemHeaderType received = inbound.getSyncItemMaster().getDataArea().getItemMasterArray(0).getItemMasterHeader();
		// The user area holds any-type content; getObjectFromAnyTypeByType picks out the element
		// of ItemMasterHeaderUserAreaType.
		ItemMasterHeaderUserAreaType userArea = (ItemMasterHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(received.getUserArea(),
				ItemMasterHeaderUserAreaType.type);
		ItemDescMasterAll copy = new ItemDescMasterAll();
		// Mapped into a new, empty object with a Change action, under the service name
		// R_PART_SYNC.
		itemMapper.mapItemMasterHeaderUserAreaUCFs(copy, ActionCode.forName("Change"), userArea, "R_PART_SYNC");

		assertEquals("Alloy 7075", copy.getItemVarChar1());
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, and
		// 12.50 may come back as 12.5.
		assertEquals(0, new BigDecimal("12.5").compareTo(copy.getItemNumber2()));
		assertEquals(Character.valueOf('Y'), copy.getItemFlag3());
		assertEquals(date, copy.getItemDate4());
		assertEquals("A long note", copy.getUcfItemVch2551());
		// A field never set stays null after the round trip.
		assertEquals(null, copy.getItemVarChar2());
	}

	@Test
	public void anItemInProcessIsSentWithItsOwnStatus() {
		ItemDescMasterAll part = new ItemDescMasterAll();
		part.changeItemStatus("IN PROCESS");
		ItemHeaderType header = SyncItemMasterDocument.Factory.newInstance().addNewSyncItemMaster().addNewDataArea().addNewItemMaster()
				.addNewItemMasterHeader();

		// IN PROCESS must go out unchanged as the item status code.
		itemMapper.mapOutboundItemStatusAndUom(part, header);

		assertEquals("IN PROCESS", header.getItemStatus().getCode().getStringValue());
	}
}
