/*
 * Checks that the notify catalog DAO stores an attachment's text in SFCORE_ATTACHMENT_OBJECT
 * unchanged. The test runs inside a Spring test transaction in the root context, so the inserted
 * row is rolled back afterwards. A user is signed in before the test and signed out after it. The
 * test builds a multimedia object and an attachment and hands both to insertAttachmentObject. It
 * then reads the stored text back through plain JDBC on the same data source, keyed by the parent
 * object's id.
 */
package com.alvotor.solumina.planning.notifycatalog.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.planning.notifycatalog.NotifyCatalogApplicationDao;
import com.alvotor.solumina.sfcore.domain.AttachmentObject;

import javax.sql.DataSource;
import javax.sql.rowset.serial.SerialClob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The notify catalog DAO of the root context (bean notifyCatalogApplicationDao): the referenced
 * attachments of a multimedia object it stores in SFCORE_ATTACHMENT_OBJECT.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class NotifyCatalogApplicationDaoImplTest {

	@Autowired
	private NotifyCatalogApplicationDao notifyCatalogApplicationDao;

	@Autowired
	private DataSource dataSource;

	@Before
	public void signIn() {
		// The DAO call runs with this user set in SignedInUser. signOut clears it so the user does
		// not carry over into later tests on the same thread.
		SignedInUser.signIn("PLANNER");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void theTextOfAnAttachmentIsStoredWithItsLines() throws Exception {
		MultimediaObjectImpl drawing = new MultimediaObjectImpl();
		drawing.changeObjectId("MM-1");
		drawing.changeObjectType("DRAWING");
		AttachmentObject note = new AttachmentObject();
		note.setActionType("VIEW");
		note.setObjectTag("NOTE-1");
		// The text mixes a bare \n with a trailing \r\n, so the assertion catches any line-ending
		// conversion or trimming of the final newline on the way into the column.
		note.setTextData(new SerialClob("Torque to 12 Nm\nCheck the seal\r\n".toCharArray()));
		note.setDefaultActionFlag(Boolean.FALSE);

		notifyCatalogApplicationDao.insertAttachmentObject(note, drawing);

		// The row is found by PARENT_OBJECT_ID 'MM-1', the id set on drawing, so the DAO must
		// store the parent's id. JdbcTemplate.queryForObject throws if no row or more than one row
		// matches.
		assertEquals("Torque to 12 Nm\nCheck the seal\r\n", new JdbcTemplate(dataSource).queryForObject(
				"SELECT TEXT_DATA FROM SFCORE_ATTACHMENT_OBJECT WHERE PARENT_OBJECT_ID = 'MM-1'", String.class));
	}
}
