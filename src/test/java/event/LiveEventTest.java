/*
 * Checks that a LiveEvent passes a value set before anyone observes to each new observer, delivers
 * later values to all observers, and keeps getField() equal to the latest value.
 */
package event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {

    @Test
    public void aValueSetBeforeObservingReachesEveryObserverAndTheFieldMirrorsIt() {
        LiveEvent<Integer> step = new LiveEvent<>();
        step.setValue(1);
        List<String> seen = new ArrayList<>();
        step.observeForever(v -> seen.add("a" + v));
        step.observeForever(v -> seen.add("b" + v));
        step.setValue(2);

        // The expected order is a1, b1, a2, b2. Each observer receives the earlier 1 as it
        // registers, then 2 reaches both in the order they registered.
        assertEquals(List.of("a1", "b1", "a2", "b2"), seen);
        assertEquals(Integer.valueOf(2), step.getField().get());
    }
}
