/*
 * Generates 64-bit ids: the constructor claims a free worker slot (0–31) in the cache, and nextId
 * packs elapsed time, datacenter, worker and a 12-bit sequence, renewing the slot's expiry once
 * per 30-second window.
 */
package cn.elmenex.snowflake;

import org.springframework.boot.context.properties.EnableConfigurationProperties;

@EnableConfigurationProperties(SnowflakeProperties.class)
public class SnowflakeIdGenerator {

    private final SnowflakeProperties properties;

    private final SnowflakeCacheService cacheService;

    private String key;

    private long workerId;

    /**
     * Holds timestamp << 12 plus the sequence, so one long orders both.
     */
    private long last;

    public SnowflakeIdGenerator(SnowflakeProperties properties, SnowflakeCacheService cacheService) {
        this.properties = properties;
        this.cacheService = cacheService;
        lease();
        cacheService.expire(key, 60);
    }

    private void lease() {
        for (workerId = 0; workerId < 32; workerId++) {
            key = properties.getCacheKey() + properties.getDatacenterId() + ":" + workerId;
            if (cacheService.setNX(key, "1") != null) {
                return;
            }
        }
        throw new IllegalStateException("No free worker id");
    }

    public synchronized long nextId() {
        long now = System.currentTimeMillis() - properties.getEpochTimestamp();
        // Runs when now lies in a different 30000 ms window than the last id; a negative ttl
        // causes the slot to be leased again.
        if (now / 30000 != (last >> 12) / 30000) {
            if (cacheService.ttl(key) < 0) {
                lease();
            }
            cacheService.expire(key, 60);
        }
        // Within one millisecond the sequence is bumped; past 4095 the carry moves into the time
        // bits, e.g. 1000<<12|4095 becomes 1001<<12.
        last = Math.max(now << 12, last + 1);
        return last >> 12 << 22 | properties.getDatacenterId() << 17 | workerId << 12 | last & 4095;
    }
}
