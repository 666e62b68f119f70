package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import p4.ec2;
import p4.g62;
import p4.gc2;
import p4.hc2;
import p4.s62;
import p4.u62;

public class KeysetConverterTest {
    final e3.n params = new e3.n();

    u62 set(s62 primary, s62... keys) {
        Map<Object, List<s62>> byPrefix = new LinkedHashMap<>();
        byPrefix.put("p1", Arrays.asList(keys[0]));
        byPrefix.put("p2", Arrays.asList(keys).subList(1, keys.length));
        return new u62(byPrefix, primary, ec2.b);
    }

    @Test
    public void buildsKeysetInfoFromEveryEntry() {
        s62 enabled = new s62(3, 11, new s62.Key(params));
        hc2 info = KeysetConverter.toKeysetHandle(set(enabled, enabled, new s62(4, 12, new s62.Key(params)), new s62(5, 13, new s62.Key(params))));
        assertEquals(Integer.valueOf(11), info.c);
        assertSame(ec2.b, info.a);
        List<gc2> entries = info.b;
        assertEquals(Arrays.asList(g62.b, g62.c, g62.d), Arrays.asList(entries.get(0).a, entries.get(1).a, entries.get(2).a));
        assertEquals(13, entries.get(2).b);
        assertSame(params, entries.get(0).c);
    }

    @Test
    public void rejectsAnUnknownStatusOrAMissingPrimary() {
        s62 unknown = new s62(2, 11, new s62.Key(params));
        assertThrows(IllegalStateException.class, () -> KeysetConverter.toKeysetHandle(set(null, unknown, unknown)));
        s62 other = new s62(3, 99, new s62.Key(params));
        s62 key = new s62(3, 1, new s62.Key(params));
        assertThrows(IllegalStateException.class, () -> KeysetConverter.toKeysetHandle(set(other, key, key)));
        assertEquals(Collections.emptyList(), KeysetConverter.toKeysetHandle(new u62(Collections.emptyMap(), null, ec2.b)).b);
    }
}
