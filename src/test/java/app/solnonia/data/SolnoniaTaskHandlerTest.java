package app.solnonia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import core.Envelope;
import core.EnvelopeBuilder;
import core.Event;
import core.EventSubscriber;
import core.Notice;
import core.NoticeListener;
import core.RouterAssignment;
import core.ScheduleOwner;
import core.ScheduledTask;
import core.Vertex;
import core.VertexSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Exercises a handler whose behavior is chosen by the object and int passed to its constructor. It
 * pauses and resumes a scheduled task, passes events and notices to a subscriber, splits text on a
 * character test, and sets a vertex on a copied envelope. It also checks that an error response
 * keeps only its description.
 */
@RunWith(RobolectricTestRunner.class)
public class SolnoniaTaskHandlerTest {

    @Test
    public void pauseKeepsTheTimeLeftAndResumeSchedulesIt() {
        // The clock is an AtomicLong the test moves by hand, so elapsed time is exact.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        AtomicLong now = new AtomicLong(0);
        ScheduledTask task = new ScheduledTask(executor, () -> { }, now::get);
        // Scheduled at time 0 with a 5000 ms delay, so the deadline is 5000.
        task.schedule(5000);
        SolnoniaTaskHandler handler = new SolnoniaTaskHandler(new ScheduleOwner(task), 0);
        now.set(3200);
        handler.cancelScheduled();
        assertTrue(task.paused);
        assertTrue(task.future.isCancelled());
        // Cancelled at time 3200, so 5000 minus 3200 leaves 1800 ms.
        assertEquals(1800, task.remaining);
        handler.resumeScheduled();
        assertFalse(task.paused);
        assertFalse(task.future.isCancelled());
        // Resuming schedules the remaining 1800 ms again; the deadline stays at 5000 because 3200
        // plus 1800 is 5000.
        assertTrue(task.future.getDelay(TimeUnit.MILLISECONDS) <= 1800);
        assertEquals(5000, task.deadline);
        // Stops the executor's thread so it does not outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void dispatchHandsEventsAndNoticesOn() {
        List<Object> received = new ArrayList<>();
        class Subscriber implements EventSubscriber, NoticeListener {
            public void onEvent(Event event) { received.add(event); }
            public void onNotice(Notice notice) { received.add(notice); }
        }
        Event event = new Event();
        Notice notice = new Notice();
        // Mode 1 sends the event to onEvent and mode 2 sends the notice to onNotice; the list
        // shows both arrived, in order.
        new SolnoniaTaskHandler(event, 1).dispatchEvent(new Subscriber());
        new SolnoniaTaskHandler(notice, 2).dispatchEvent(new Subscriber());
        assertEquals(Arrays.asList(event, notice), received);
    }

    @Test
    public void splitterIteratesPiecesBetweenMatches() {
        List<Object> pieces = new ArrayList<>();
        new SolnoniaTaskHandler(null, 0).matchAll(c -> c == ';', "08:00;;A-101;").forEachRemaining(pieces::add);
        // Empty pieces are kept: one between the two adjacent semicolons and one after the
        // trailing semicolon.
        assertEquals(Arrays.asList("08:00", "", "A-101", ""), pieces);
    }

    @Test
    public void builderModifierSetsTheVertexOnACopy() {
        Envelope envelope = new Envelope();
        RouterAssignment original = envelope.routerAssignment;
        VertexSource source = new VertexSource();
        source.holder.value = new Vertex("v7");
        EnvelopeBuilder builder = new EnvelopeBuilder(envelope);
        new SolnoniaTaskHandler(source, 0).attach(builder);
        Envelope built = (Envelope) builder.build();
        // The built envelope holds a new router assignment carrying the vertex id.
        assertEquals("v7", built.routerAssignment.getRouteAssignment().vertexId);
        assertEquals("", original.getRouteAssignment().vertexId);
        // The original assignment keeps its empty vertex id and is still the one the source
        // envelope holds.
        assertSame(original, envelope.routerAssignment);
    }

    @Test
    public void errorResponseKeepsTheDescription() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("{\"code\": 3, \"extra\": [1], \"description\": \"Sin datos\"}"));
        // Unknown fields, including an array, are skipped while reading.
        assertEquals("Sin datos", new ErrorResponse(reader).description);
        // With no description field the description is an empty string.
        assertEquals("", new ErrorResponse(new JsonReader(new StringReader("{\"code\": 3}"))).description);
    }
}
