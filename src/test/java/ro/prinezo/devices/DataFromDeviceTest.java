/*
 * Tests for DataFromDevice: a list of envelopes sorts by data timestamp, and two envelopes built
 * with identical fields still compare unequal.
 */
package ro.prinezo.devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DataFromDeviceTest {

    /**
     * Builds an envelope with a fixed payload and source name, so each test varies only the
     * timestamp in milliseconds.
     */
    private static DataFromDevice envelope(long time) {
        DataFromDevice data = new DataFromDevice();
        data.setPayload("ON");
        data.setSourceDeviceName("relay1");
        data.setDataTimestamp(new Date(time));
        return data;
    }

    @Test
    void sortsByTimestamp() {
        DataFromDevice later = envelope(2000);
        DataFromDevice earlier = envelope(1000);
        List<DataFromDevice> list = new ArrayList<>(Arrays.asList(later, earlier));
        // This depends on DataFromDevice being Comparable: the list starts as 2000 then 1000 and
        // must come out as 1000 then 2000.
        Collections.sort(list);
        assertEquals(Arrays.asList(earlier, later), list);
    }

    @Test
    void equalityIsByUuidNotByFields() {
        DataFromDevice one = envelope(1000);
        DataFromDevice other = envelope(1000);
        assertNotEquals(one, other);
    }
}
