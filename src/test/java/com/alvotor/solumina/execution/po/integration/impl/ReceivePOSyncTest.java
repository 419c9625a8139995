package com.alvotor.solumina.execution.po.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The inbound purchase order service R_PO_SYNC as spring/area-integration.xml wires it, begun behind the license check
 * with the integration user in place as a successful login leaves it: the delivery schedules of a purchase order line
 * are written, those the ERP sends without a number numbered on from the line's highest.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ReceivePOSyncTest {

	/**
	 * Both schedules come without a delivery number and add up to 4 + 6 = 10, the line's quantity,
	 * so the line is accepted and both schedules are numbered.
	 */
	private static final String BOD = "<SyncPurchaseOrder xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\">"
			+ "<ApplicationArea><Sender><LogicalID>ERP</LogicalID><ConfirmationCode>Never</ConfirmationCode></Sender>"
			+ "<CreationDateTime>2026-01-05T10:00:00Z</CreationDateTime><BODID>BOD-PO-1</BODID></ApplicationArea>"
			+ "<DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">/SyncPurchaseOrder/DataArea/PurchaseOrder</ActionExpression>"
			+ "</ActionCriteria></Sync><PurchaseOrder><PurchaseOrderHeader><DocumentID><ID>PO-SCHED-1</ID></DocumentID>"
			+ "<SupplierParty><PartyIDs><ID>SUP-SCHED</ID></PartyIDs><Name>Acme</Name></SupplierParty></PurchaseOrderHeader>"
			+ "<PurchaseOrderLine><LineNumber>1</LineNumber><Item><ItemID><ID>P-SCHED</ID><RevisionID>A</RevisionID></ItemID>"
			+ "<Specification><Property><NameValue name=\"UOM\">PO-EA</NameValue></Property></Specification></Item>"
			+ "<Quantity unitCode=\"PO-EA\">10</Quantity>"
			+ "<PurchaseOrderSchedule><Quantity unitCode=\"PO-EA\">4</Quantity><RequiredDeliveryDateTime>2026-02-01T00:00:00Z"
			+ "</RequiredDeliveryDateTime></PurchaseOrderSchedule>"
			+ "<PurchaseOrderSchedule><Quantity unitCode=\"PO-EA\">6</Quantity><RequiredDeliveryDateTime>2026-03-01T00:00:00Z"
			+ "</RequiredDeliveryDateTime></PurchaseOrderSchedule>"
			+ "</PurchaseOrderLine></PurchaseOrder></DataArea></SyncPurchaseOrder>";

	@Resource(name = "receivePOSyncListener")
	private ReceivePOSyncListenerImpl listener;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/**
	 * A new line has no schedule yet, so the numbering starts from nothing and the two schedules
	 * get 1 and 2, whichever of them comes first.
	 */
	@Test
	public void theDeliverySchedulesOfALineAreWrittenNumberedInTurn() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The BOD's unit must be defined; as Integer it accepts the whole quantities 10, 4 and 6.
		// The class has no transaction, so this row stays after the method.
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT, OBSOLETE_RECORD_FLAG) VALUES ('PO-EA', 'Integer', 'N')");
		SignedInUser.signIn("SOLUMINA-IC", "SFSQA_PO_EDIT");
		SoluminaContextHolder.getUserContext().setConnectionId("PO-SYNC-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		message.setText(BOD);

		listener.onMessage(message);

		// the line keeps its schedules in a set, so which of the two is numbered first is not fixed
		assertEquals("[{DELIVERY_NOS=1 2, SCHED_QTYS=4 6}]", jdbc.queryForList("SELECT LISTAGG(S.DELIVERY_NO, ' ') WITHIN GROUP "
				+ "(ORDER BY S.DELIVERY_NO) DELIVERY_NOS, LISTAGG(S.SCHED_QTY, ' ') WITHIN GROUP (ORDER BY S.SCHED_QTY) SCHED_QTYS FROM "
				+ "SFSQA_PO_DELIVERY_SCHED S JOIN SFSQA_PO_HDR H ON H.PO_ID = S.PO_ID WHERE H.PO_NUMBER = 'PO-SCHED-1'").toString());
	}

	/** Schedules of 4 and 6.5 against a line of 10 together exceed it: the line is refused and no schedule is written. */
	@Test
	public void schedulesWhoseFractionsExceedTheLineAreRefused() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// A Decimal unit lets 6.5 pass the unit's format, so the refusal comes from 4 + 6.5 = 10.5
		// exceeding the line of 10.
		jdbc.update("INSERT INTO SFFND_UOM_DEF (UOM, FORMAT, OBSOLETE_RECORD_FLAG) VALUES ('PO-KG', 'Decimal', 'N')");
		SignedInUser.signIn("SOLUMINA-IC", "SFSQA_PO_EDIT");
		SoluminaContextHolder.getUserContext().setConnectionId("PO-SYNC-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		// A PO number of its own keeps the rows of the other method out of the count. The text
		// ">6<" matches only the quantity of the second schedule.
		message.setText(BOD.replace("PO-SCHED-1", "PO-SCHED-2").replace("PO-EA", "PO-KG").replace(">6<", ">6.5<"));

		listener.onMessage(message);

		// Zero rows means the whole line is refused, not just the schedule that goes past the
		// line's quantity.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFSQA_PO_DELIVERY_SCHED S JOIN SFSQA_PO_HDR H ON H.PO_ID = S.PO_ID "
				+ "WHERE H.PO_NUMBER = 'PO-SCHED-2'", Integer.class).intValue());
	}
}
