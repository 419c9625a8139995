/*
 * Finds API web connections that no longer have a live API context and tears them down. All cached
 * API contexts are read through IApiCacheRepo, and the connectionId of every CONNECTIONDESC row of
 * type API_WEB is selected through the DAO. The ids still present in the cache are removed from
 * that list. Each remaining connection has its transaction killed and its context holder entries
 * cleared. A failure on one connection is logged, and the loop moves on to the next.
 */
package com.alvotor.solumina.api;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ApiContext;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.sfcore.application.ITransactionManager;
import com.alvotor.solumina.sfcore.domain.ConnectionDesc;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 *
 *  Job to cleanup connectionId frm CONNECTIONDESC 
 * 
 */
public class ApiConnectionCleanupCronJob {
	
	/**
	 * Data Access Object created by {@link DAO} framework
	 */
	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;
	
	@Autowired
	private ITransactionManager transactionManager;
	
	@Autowired
	private IApiCacheRepo apiCacheRepo;	 
		
	Logger log = LoggerFactory.getLogger(ApiConnectionCleanupCronJob.class);
	
	
	/**
	 * 
	 * Get details loaded into EhCache and compare against the CONNECTION(CONNECTION_DESC table ) 
	 * for missing connections and perform cleanup
	 * 
	 * 
	 */
	public void cleanupConnectionJob() {
		log.debug("ConnectionId Cleanup Job with EhCache");
		
		// The cache is read before the database query, so a context added between the two calls
		// looks orphaned and gets cleaned up.
		Collection<ApiContext> apiCtxList = apiCacheRepo.getAllApiContext();
		
		ProjectionQuery q = new ProjectionQuery(ConnectionDesc.class);
		// Only the connectionId column is projected, and only rows whose connectionType equals the
		// API_WEB enum value, so dao.select yields a list of id strings.
		q.addProperty("connectionId").where(q.eq("connectionType", FrameworkEnums.ConnectionType.API_WEB.value()));
		
		Collection<String> connectionIdsInContext = apiCtxList.stream()
				.map(apiCtx -> apiCtx.getConnectionId())
				.collect(Collectors.toList());
		
		List<String> connections = dao.select(q);
		// removeAll edits the selected list in place and drops every occurrence of each cached id.
		// For example, rows [A, B, C] with cached contexts [B] leave [A, C] to be cleaned.
		connections.removeAll(connectionIdsInContext);
		
		connections.forEach( connectionId -> {
			// The try sits inside the loop so that one bad connection cannot stop cleanup of the
			// others.
			try {
				// The transaction is killed first, and the SoluminaContextHolder entries tied to
				// the same connection id are dropped afterwards.
				transactionManager.kill(connectionId);
				SoluminaContextHolder.cleanupFromConnectionId(connectionId);
				log.debug("ConnectionID : {} is cleaned up", connectionId);
			} catch (Exception e) {
				log.error("Error cleaning connectionId: {} . Excetion: {}", connectionId, e);
			}
		});
		
	}

}
