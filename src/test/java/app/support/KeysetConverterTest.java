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

import keyset.KeyParameters;
import keyset.KeyStatus;
import keyset.KeysetEntry;
import keyset.MonitoringAnnotations;
import keyset.MonitoringKeysetEntry;
import keyset.MonitoringKeysetInfo;
import keyset.PrimitiveSet;

/**
 * Checks conversion of a primitive set into monitoring keyset info. The info carries the primary
 * key id, the annotations, and one entry per key with its status, id and parameters. Conversion
 * fails for an unknown status or for a primary not found among the keys.
 */
public class KeysetConverterTest {
    final KeyParameters params = new KeyParameters();

    /**
     * Puts the first key under prefix p1 and the rest under p2, so keys needs at least one
     * element; the map keeps insertion order.
     */
    PrimitiveSet set(KeysetEntry primary, KeysetEntry... keys) {
        Map<Object, List<KeysetEntry>> byPrefix = new LinkedHashMap<>();
        byPrefix.put("p1", Arrays.asList(keys[0]));
        byPrefix.put("p2", Arrays.asList(keys).subList(1, keys.length));
        return new PrimitiveSet(byPrefix, primary, MonitoringAnnotations.EMPTY);
    }

    @Test
    public void buildsKeysetInfoFromEveryEntry() {
        KeysetEntry enabled = new KeysetEntry(3, 11, new KeysetEntry.Key(params));
        // Statuses 3, 4 and 5 map to enabled, disabled and destroyed, and entries keep the order
        // the keys were added.
        MonitoringKeysetInfo info = KeysetConverter.toKeysetInfo(set(enabled, enabled, new KeysetEntry(4, 12, new KeysetEntry.Key(params)), new KeysetEntry(5, 13, new KeysetEntry.Key(params))));
        assertEquals(Integer.valueOf(11), info.primaryKeyId);
        assertSame(MonitoringAnnotations.EMPTY, info.annotations);
        List<MonitoringKeysetEntry> entries = info.entries;
        assertEquals(Arrays.asList(KeyStatus.ENABLED, KeyStatus.DISABLED, KeyStatus.DESTROYED), Arrays.asList(entries.get(0).status, entries.get(1).status, entries.get(2).status));
        assertEquals(13, entries.get(2).keyId);
        // Entries hold the same parameters object, not a copy.
        assertSame(params, entries.get(0).parameters);
    }

    @Test
    public void rejectsAnUnknownStatusOrAMissingPrimary() {
        KeysetEntry unknown = new KeysetEntry(2, 11, new KeysetEntry.Key(params));
        // Status 2 has no mapping, so conversion throws.
        assertThrows(IllegalStateException.class, () -> KeysetConverter.toKeysetInfo(set(null, unknown, unknown)));
        KeysetEntry other = new KeysetEntry(3, 99, new KeysetEntry.Key(params));
        KeysetEntry key = new KeysetEntry(3, 1, new KeysetEntry.Key(params));
        // The primary has id 99 while both keys have id 1, so no primary is found and conversion
        // throws.
        assertThrows(IllegalStateException.class, () -> KeysetConverter.toKeysetInfo(set(other, key, key)));
        // An empty set with no primary converts to info with no entries.
        assertEquals(Collections.emptyList(), KeysetConverter.toKeysetInfo(new PrimitiveSet(Collections.emptyMap(), null, MonitoringAnnotations.EMPTY)).entries);
    }
}
