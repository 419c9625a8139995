package com.alvotor.solumina.integration.common;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class FailoverRecoveryImpl spins off Recovery Threads based on Pending Messages per User.
 * 
 * When a run is started and the previous job is still running, the process is exited. For each user with pending
 * failover messages a worker is submitted to the thread pool, which processes that user's messages in order.
 */
public   class FailoverRecoveryImpl implements IFailoverRecovery {

    /**
     * All runs share a single pool. A run that has not terminated blocks the next run from
     * starting.
     */
    private static final Log log = LogFactory.getLog(FailoverRecoveryImpl.class);

    @Reference
    private  LoginUtility loginUtility;

    private WebServiceInterface webServiceInterface;

    @Reference
    private IFailoverRecoveryDao  failoverRecoveryDao;

    @Reference
    private IFailoverRecordProcess failoverRecordProcess;

    private volatile ThreadPoolExecutor threadPool;

   /**
    * 10 fixed threads with a queue of 1000, so up to 1010 users can be accepted per pass; further
    * submissions are rejected.
    */
   private int THREAD_POOL_SIZE = 10;
   private int THREAD_POOL_WORK_QUEUE_SIZE = 1000;
   private int RUNTIME_THRESHOLD_MINUTES = 2;


    /**
     * Creates the worker thread pool.
     */
    public void createThreadPool(){
        // Core and maximum sizes are equal, so the pool never grows past 10 threads. The 1 second
        // keep-alive applies to core threads because of the timeout setting below.
        threadPool = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE, 1, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(THREAD_POOL_WORK_QUEUE_SIZE));
        
        threadPool.allowCoreThreadTimeOut(true); //Allow threads to die if no work
    }

    public synchronized void  startFailoverRecovery() {
        runFailoverRecovery();
    }      

    /**
     * Main Failover process. Runs recovery repeatedly while in failover mode and no connection error occurs.
     */
    public synchronized void runFailoverRecovery() {

        //Exit if the previous job is still running
        if (threadPool != null && !threadPool.isTerminated()) {
            log.debug("Exit Autotime Failover Recovery: previous job is still running. threadPool.isTerminated()=" + threadPool.isTerminated() + ", threadPool.getActiveCount()=" + threadPool.getActiveCount());
            return;    //Exit...Previous job is still running
        }

        log.info("Running Autotime Failover Recovery ... ");
        if (!webServiceInterface.isFailover()) {
            log.info("Autotime Failover Recovery: not in failover mode");
            return;
        }
        boolean connectionError = false;
        try {
            // The do-while below repeats passes until failover mode ends or a pass reports a
            // connection error. If failover stays on without errors, it loops without any pause.
            webServiceInterface.reinitialize();

            //Loop Around only if in failover and have a connection
            do {
                // After each pass the pool has been shut down and awaited, so this check normally
                // holds and a new pass starts.
                if (threadPool == null || (threadPool != null && threadPool.isTerminated())) {
                    connectionError = startThreadAndRecoveryExecution();
                }
            } while (webServiceInterface.isFailover() == true && connectionError == false);

        } catch (Exception e) {
            log.error("Autotime Failover Recovery failed: " + ExceptionUtils.getStackTrace(e));

        }
    }

    /**
     * Starts the thread pool, runs the per-user workers and waits for them to finish.
     * @return  true if a connection error occurred; processing stops until the next run
     */
    protected boolean startThreadAndRecoveryExecution(){
        // Each pass creates a pool, submits one worker per user, shuts the pool down and waits for
        // it. A connection error ends the outer loop until the next scheduled run.
        boolean connectionError = false;
        ThreadPoolMonitor monitor = null;
        
        try {
            monitor = createThreadPoolAndStartMonitorThread(monitor);

            //Execute Thread for each of the User that have Processing list
            connectionError = executeUserWiseThreadWithProcessingList();

        } catch (Exception e) {
            log.error("Error starting Recovery Execution" + ExceptionUtils.getStackTrace(e));
        } finally {
            if (threadPool != null) {
                shutDownThreadPool();

                awaitThreadPoolTermination();
            }
            shutdownThreadPoolMonitor(monitor);
        }

        traceLogThreadPoolInformation("ThreadPool on Exit.");
        return connectionError;
    }

    /**
     * Create Thread Pool and Start Threadpool Monitor Thread in Trace Mode
     * @param monitor
     * @return
     */
    protected ThreadPoolMonitor createThreadPoolAndStartMonitorThread(
            ThreadPoolMonitor monitor) {
        // A new pool is only created when none exists or the previous one was shut down, so each
        // pass starts from a fresh executor.
        if (threadPool == null || threadPool.isShutdown()) {
            createThreadPool();
            //Run a monitor thread only when trace logging is enabled
            if(log.isTraceEnabled()){
                // The monitor thread runs only in trace mode; the finally block stops it even when
                // the pass throws.
                monitor = new ThreadPoolMonitor(threadPool, 5);
                Thread monitorThread = new Thread(monitor);
                monitorThread.start();
            }
        }    
        traceLogThreadPoolInformation("ThreadPool on Start.");
        return monitor;
    }

    /**
     * Load all Pending failover Message per Users as a thread into the thread Pool
     * The Threads are initialised and executed in parallel
     * @return  Connection Error--will indicate if there was a Connection Error when processing each User
     * @throws InterruptedException
     * @throws ExecutionException
     */
    protected boolean executeUserWiseThreadWithProcessingList() throws InterruptedException, ExecutionException {

        //Load users list into a processing list that needs update
        List<Map<String,String>> users = failoverRecoveryDao.getUsersListForPendingFailoverMessages();
        Iterator<Map<String, String>> iter =  users.iterator();
        List<Future<Boolean>> threadList = new ArrayList<Future<Boolean>>();
        ConnectionErrorShared ces = new ConnectionErrorShared();
        // Each user's message list is loaded before submission, so each worker reads a list fixed
        // at that point.
        while(iter.hasNext()){
            Map<String,String> userMap = iter.next();
            String user = userMap.get("REF2");

            //Retrieve Load all Pending failover per User 
            List<Map> pendingFailoverMessageList = failoverRecoveryDao.selectPendingFailoverRecordsPerUser(user);

            //Execute Thread for all Message that need to be Updated
            try {
                Future<Boolean> future = threadPool.submit(new WorkerThread(pendingFailoverMessageList, user,ces));
                threadList.add(future);
            } catch (RejectedExecutionException ree) {
                log.trace("RejectedExecutionException: stop new job submission");
                // Once the queue is full, the remaining users are left for a later pass.
                break;                  
            }
        }

        // This blocks until the workers finish in submission order. It returns on the first true,
        // and the other workers keep running until the awaitTermination wait below.
        return getThreadTaskResult(threadList);
    }

    /**
     * Iterate the ThreadList and look for any connection Errors
     * @param threadList
     * @return
     * @throws InterruptedException
     * @throws ExecutionException
     */
    protected boolean getThreadTaskResult(List<Future<Boolean>> threadList)
            throws InterruptedException, ExecutionException {
        //Get result from worker Threads
        for (Future<Boolean> task : threadList) {
           boolean connectionError = task.get();
            if(connectionError){
                return true;
            }
        }
       return false;
    }

    /**
     * Shutdown Thread Pool
     */
    protected void shutDownThreadPool() {
        // Main thread - Shut down
        threadPool.shutdown();
        log.trace("Shut down threadPool");
    }

    /**
     * Wait for Thread Pool to terminate need to wait for all tasks to complete in order to 
     * avoid unending thread continuing to execute into the next run duration
     */
    protected void awaitThreadPoolTermination() {

        try {
            // The wait repeats in 2-minute slices with no overall limit, so a hung worker holds
            // the pass open and also blocks later runs.
            while (!threadPool.awaitTermination(RUNTIME_THRESHOLD_MINUTES, TimeUnit.MINUTES)) {
                log.trace("Wait for tasks in thread pool to complete");
            }
        } catch (InterruptedException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            // Restore the interrupted status
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Shutdown Thread Pool Monitor
     * @param monitor
     */
    protected void shutdownThreadPoolMonitor(ThreadPoolMonitor monitor) {
        if (monitor != null) {
            monitor.shutdown();
        }
    }



    /**
     * Use to Share the Error within the thread
     *
     */
    class ConnectionErrorShared{
        /**
         * Volatile so that a connection error seen by one worker is visible to workers that start
         * later; those return true without sending anything.
         */
        private volatile boolean connectionError = false;
        
        public ConnectionErrorShared(){
        }
        
        
        public boolean isConnectionError() {
            return connectionError;
        }
        
        public void setConnectionError(boolean connectionError) {
            this.connectionError = connectionError;
        }
    }

    /**
     *  Class WorkerThread -- Execute a thread for each User Processing the Failover list for each User.
     *  Returns true if a connection error was encountered.
     */
    class WorkerThread implements Callable<Boolean>{

        private List<Map>failoverList;
        private String user;
        private ConnectionErrorShared ces;

        WorkerThread(List<Map>failoverList,String user, ConnectionErrorShared ces){
            this.failoverList = failoverList;
            this.user = user;
            this.ces = ces;
        }

        /**
         * A worker that finds the shared flag already set skips its user entirely and still
         * reports true.
         */
        public Boolean call() throws Exception {
            if(ces.isConnectionError()){
                return true;
            }
            log.info(Thread.currentThread().getName()+" Start: Processing records for user :" + user);
            long startTime = System.currentTimeMillis();
            boolean needToLogout = false;
            try {
                SoluminaUser sUser = ContextUtil.getUser();
                // Logs in only when the thread has no user context, and logs out only that
                // session, in the finally block.
                if(sUser == null){
                    needToLogout = loginUtility.loginUser();
                }
                boolean connectionError = runFailoverRecoveryUser(failoverList,user);
                if(connectionError){
                    ces.setConnectionError(true);
                    return true;  // Connection Error Last invocation Fail
                }
                return false;

            } catch (Throwable e) {
                // Non-connection failures are logged and reported as false, so they do not stop
                // the other users.
                String message = "BIS Failover Recovery failed...: ";

                log.error(message,e);
            } finally {
                if(needToLogout){ 
                    loginUtility.logoutUser();			
                }
            }
            log.info(Thread.currentThread().getName()+" End. Processing records for "+ user +". Total Runtime = "+ (System.currentTimeMillis() - startTime));
            return false;
        }
    }

    /**
     * Process the Failover List by processing the pending message
     * @param failoverList
     * @param user
     * @return True if connection Error is encountered
     */
    protected boolean runFailoverRecoveryUser(List<Map>failoverList,String user) {
        try {
            //Process Failover List
            int count = 0;
            boolean connectionError = false;
            Iterator<Map> iter =  failoverList.iterator();
            // Messages are sent strictly in list order. The first connection error stops this user
            // so later messages are not sent ahead of the failed one.
            while(iter.hasNext()){
                Map<String,String> failover = iter.next();
                connectionError = failoverRecordProcess.sendFailoverMessage(failover);
                if(connectionError){
                    return true; //Stop Processing List for this User---Failed
                }
                count++;
            }
            log.info(Thread.currentThread().getName()+" Autotime Failover Recovery: " + count +
                    " records processed.");

        } catch (Exception e) {
            log.error("Autotime Failover Recovery failed: " + ExceptionUtils.getStackTrace(e));
        }
        return false;
    }

    /**
     * Trace for Debug
     * @param message- Detailed description of the point being traced.
     */
    protected void traceLogThreadPoolInformation(String message) {
        if(log.isTraceEnabled() && threadPool != null){
            // The message is concatenated into the format string, so a % inside it would break
            // String.format.
            log.trace(String.format("["+message+"] [%d/%d] Active: %d, Completed: %d, Task: %d, isShutdown: %s, isTerminated: %s",
                    threadPool.getPoolSize(), 
                    threadPool.getCorePoolSize(),
                    threadPool.getActiveCount(),
                    threadPool.getCompletedTaskCount(),
                    threadPool.getTaskCount(),
                    threadPool.isShutdown(),
                    threadPool.isTerminated()
                    ));
        }
    }


    public WebServiceInterface getWebServiceInterface() {
        return webServiceInterface;
    }

    public void setWebServiceInterface(WebServiceInterface webServiceInterface) {
        this.webServiceInterface = webServiceInterface;
    }


    public void setFailoverRecoveryDao(IFailoverRecoveryDao failoverRecoveryDao) {
        this.failoverRecoveryDao = failoverRecoveryDao;
    }


    public void setFailoverRecordProcess(IFailoverRecordProcess failoverRecordProcess) {
        this.failoverRecordProcess = failoverRecordProcess;
    }


    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }


    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }


    public void setLoginUtility(LoginUtility loginUtility) {
        this.loginUtility = loginUtility;
    }

}
