/*
 * Declares three cache operations on string keys: setNX, ttl, and expire in seconds.
 */
package cn.elmenex.snowflake;

public interface SnowflakeCacheService {

    public String setNX(String key, String value);

    public Long ttl(String key);

    public Long expire(String key, int second);

}
