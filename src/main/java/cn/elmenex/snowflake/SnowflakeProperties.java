/*
 * Binds settings under the spring.snowflake prefix through Spring Boot configuration properties: a
 * cache key string, a datacenter id and an epoch timestamp, each exposed as a plain getter and
 * setter pair with a default.
 */
package cn.elmenex.snowflake;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "spring.snowflake")
public class SnowflakeProperties {

    private String cacheKey = "SNOWFLAKE_CACHE:";

    /**
     * Stays zero unless configured, and the setter accepts any long without a range check.
     */
    private long datacenterId;

    /**
     * epoch 时间戳(default 2021-01-01 00:00:00 UTC+8 | 毫秒)
     */
    private long epochTimestamp = 1609430400000L;

    public long getDatacenterId() {
        return datacenterId;
    }

    public void setDatacenterId(long datacenterId) {
        this.datacenterId = datacenterId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public long getEpochTimestamp() {
        return epochTimestamp;
    }

    public void setEpochTimestamp(long epochTimestamp) {
        this.epochTimestamp = epochTimestamp;
    }
}
