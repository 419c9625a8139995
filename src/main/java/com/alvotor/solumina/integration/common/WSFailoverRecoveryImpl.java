/*
 * Replays stored failover events on a background worker thread. startFailoverRecovery starts a
 * thread only when none is recorded in currentThread, and that thread calls runFailoverRecovery.
 * That method repeatedly fetches the pending records from the injected FailoverLogger, ordered by
 * destination. It turns each record's stored XML back into an application event and hands it to
 * the listener service named in the record. The volatile running flag makes a call that arrives
 * during an active pass return without doing work. The first failure marks the record, saves it
 * through the DAO and ends the whole pass.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.domain.dao.DAO;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.ws.client.WebServiceIOException;
import org.springframework.ws.soap.SoapMessageCreationException;

public class WSFailoverRecoveryImpl implements IFailoverRecovery
{

	private static final Log log = LogFactory.getLog(WSFailoverRecoveryImpl.class);
	/**
	 * Resolved once when the object is built; it is used only to save a record after its replay
	 * fails.
	 */
	private DAO dao = SoluminaServiceLocator.getDAO();
	/**
	 * True while a pass is active. It is volatile so that a pass started from another thread is
	 * seen by any caller.
	 */
	private volatile boolean running;
	/**
	 * Non-null from the start of a worker until that worker finishes, whether it succeeds or
	 * fails.
	 */
	private Thread currentThread = null;
	private FailoverLogger failoverLogger;
	
	/**
	 * Create a new thread to execute the failover recovery process.
	 */
	@SuppressWarnings({"squid:S1141"})
	public void startFailoverRecovery()
	{
		// While a worker is still running, a second call starts nothing.
		if (currentThread != null)
		{
		    return;
		}
		currentThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					runFailoverRecovery();
				}
				catch (Throwable e)
				{
					String message = "BIS Failover Recovery failed...: ";
					log.error(message, e);
				}
				finally
				{
					// Cleared even when the pass throws, so a later call can start a new worker.
					currentThread = null;
				}
			}
		});
		currentThread.start();
	}


	public void runFailoverRecovery()
	{
		FailoverParams failoverMessage = null;	
		// With nothing pending, or with a pass already running, the method returns without
		// touching any record.
		if (this.failoverLogger.pendingEventExists())
		{
		    if (!running) 
		    {
		    	running = true;
		    	try
		    	{
                // The pending list is fetched again after each complete batch, so events logged
                // during a pass are also replayed before the pass ends.
                while (this.failoverLogger.pendingEventExists())
                {
                    List<FailoverParams> failoverMessages = this.failoverLogger.getPendingFailoverEventsOrderByDestination();
                    Iterator<FailoverParams> iter = failoverMessages.iterator();
                    log.info("Processing 'EVENT PENDING' messages. Total pending messages count : " + failoverMessages.size());
                    while (iter.hasNext())
                    {
                        failoverMessage = iter.next();
                        try
                        {
                            // The record's message text is XML that the logger turns back into an
                            // object. The cast requires that object to be a
                            // SoluminaApplicationEvent.
                            SoluminaApplicationEvent event = (SoluminaApplicationEvent) this.failoverLogger.objectFromXml(failoverMessage.getMessageTextString());
                            String eventListenerName = failoverMessage.getEventListenerName();
                            // The listener is found by the service name stored with the record and
                            // must be an IntegrationWSEventListener.
                            IntegrationWSEventListener wsEventListener = (IntegrationWSEventListener) SoluminaServiceLocator.locateService(eventListenerName);
                            wsEventListener.processFailoverEvent(event, failoverMessage);
                        }
                        catch (Exception e)
                        {
                            log.error("BIS Failover Recovery failed for record Transaction ID :" + failoverMessage.getTransactionId(), e);
                        	try
                            {
                                failoverMessage.setErrorTextString(e.toString());
                                // The cause decides the status. For example, a failure caused by
                                // an IOException saves only the error text and keeps the record's
                                // current status. A failure with any other cause also sets the
                                // status to NEEDS REVIEW.
                                if ((e.getCause() instanceof IOException) || (e.getCause() instanceof WebServiceIOException) || (e.getCause() instanceof SoapMessageCreationException))
                                {
                                     log.error("Not updating status of current processing record and skipping current job processing.");
                                }
                                else
                                {
                                     log.error("Updating status of current processing record to 'NEEDS REVIEW' and skipping current job processing.");      
                                     failoverMessage.setTransactionStatus("NEEDS REVIEW");
                                }
                                this.dao.save(failoverMessage);
                            }
                            catch (Throwable t)
                            {
                                String eMessage = "BIS Failover Recovery save operation is failed for Updating the FailOver Record";
                                log.error(eMessage, t);
                            }
                        	// One failure stops the entire pass, and the remaining records wait
                        	// for a later start. The finally block clears the flag again.
                        	running = false;  
                            return;
                        }
                    }
                }
		    	}
		    	finally
		    	{
                running = false;
		    	}
		    }
		}			
	}

	public FailoverLogger getFailoverLogger()
	{
		return failoverLogger;
	}

	public void setFailoverLogger(FailoverLogger failoverLogger)
	{
		this.failoverLogger = failoverLogger;
	}
	
	public String getStackTrace(Throwable aThrowable)
    {
        // Prints the full stack trace of the throwable into a string and returns that text.
        Writer result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        aThrowable.printStackTrace(printWriter);
        return result.toString();
    }
}
