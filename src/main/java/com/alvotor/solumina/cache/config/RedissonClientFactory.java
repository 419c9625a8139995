/*
 * Builds the Redisson client that Spring exposes as a RedissonClient bean, connecting to Redis
 * through sentinels. The three setters must be called before createInstance runs, because it reads
 * the comma-separated sentinel list, the master name and the pool size into a Redisson Config.
 */
package com.alvotor.solumina.cache.config;

import org.apache.commons.lang3.StringUtils;
import org.redisson.Redisson;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;
import org.springframework.beans.factory.config.AbstractFactoryBean;

public class RedissonClientFactory extends AbstractFactoryBean<RedissonClient> {
	private String sentinelNodes;
	private String sentinelMaster;
	private int maxConnection;
	
	@Override
	public Class<?> getObjectType() {
		return RedissonClient.class;
	}

	/**
	 * AbstractFactoryBean calls this when the bean is first needed; as a singleton by default, the
	 * client is built only once.
	 */
	@Override
	protected RedissonClient createInstance() throws Exception {
		
		// Whitespace is removed before splitting, so "a:1, b:2" gives two addresses.
		String[] nodeAddresses = StringUtils.split(StringUtils.deleteWhitespace(sentinelNodes), ',');
		Config config = new Config();
		// Connects through sentinels; the pool size limits connections to the master.
		config.useSentinelServers().addSentinelAddress(nodeAddresses)
			.setMasterName(sentinelMaster)
			.setMasterConnectionPoolSize(maxConnection);
		
		return Redisson.create(config);
	}

	
	public void setSentinelNodes(String sentinelNodes) {
		this.sentinelNodes = sentinelNodes;
	}
	
	public void setSentinelMaster(String sentinelMaster) {
		this.sentinelMaster = sentinelMaster;
	}
	
	public void setMaxConnection(int maxConnection) {
		this.maxConnection = maxConnection;
	}
	
}
