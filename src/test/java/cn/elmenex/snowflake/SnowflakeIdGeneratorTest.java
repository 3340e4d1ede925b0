/*
 * Checks that the generator skips a taken worker slot and that ids increase.
 */
package cn.elmenex.snowflake;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.Test;

class SnowflakeIdGeneratorTest {

    @Test
    void leasesFreeWorkerId() {
        var cache = mock(SnowflakeCacheService.class);
        // The first setNX returns null, so slot 0 counts as taken and slot 1 is leased.
        when(cache.setNX(any(), any())).thenReturn(null, "OK");
        var generator = new SnowflakeIdGenerator(new SnowflakeProperties(), cache);
        long id = generator.nextId();
        // Bits 12–16 hold the worker id.
        assertEquals(1, id >> 12 & 31);
        assertTrue(generator.nextId() > id);
    }
}
