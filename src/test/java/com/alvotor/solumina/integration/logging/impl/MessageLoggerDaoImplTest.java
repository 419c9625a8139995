/*
 * Stores one reply confirmation through the logger bean and reads it back by its message ID. The
 * check is that the reply creation date set on the parameters comes back as the message creation
 * date of the row that is read. The test runs in a Spring test transaction, which rolls back by
 * default, so the row is gone afterwards.
 */
package com.alvotor.solumina.integration.logging.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.integration.logging.MessageLoggerDao;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The JDBC message logger (bean messageLoggerDao) reads back the replies it stores in SFBIS_REPLY_TABLES.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class MessageLoggerDaoImplTest {

	@Resource(name = "messageLoggerDao")
	private MessageLoggerDao messageLoggerDao;

	@Test
	public void aStoredReplyIsReadBackWithItsReplyDate() {
		// A fixed millisecond value, so the test does not depend on the clock.
		Date replyDate = new Date(1577934245000L);
		ReplyLoggerParamsImpl reply = new ReplyLoggerParamsImpl("R_PO_SYNC");
		reply.setMessageID("REPLY-DATE-TEST");
		reply.setReplyCreationDate(replyDate);
		reply.setReplyText("<Confirm/>");
		messageLoggerDao.insertReplyConfirmMessage(reply);

		List replies = messageLoggerDao.selectReplyConfirmMessage("REPLY-DATE-TEST");
		assertEquals(1, replies.size());
		// The reply date is read back through getMessageCreationDate. Comparing getTime values
		// makes the check exact to the millisecond.
		assertEquals(replyDate.getTime(), ((MessageLoggerParams) replies.get(0)).getMessageCreationDate().getTime());
	}
}
