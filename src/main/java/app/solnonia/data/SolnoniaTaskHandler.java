/*
 * Implements several unrelated callback interfaces in one class. Each method casts the shared
 * target to the type it needs, so only methods that match the target's real type can run. kind
 * chooses the event-dispatch branch. cancelScheduled and resumeScheduled lock the owner's task so
 * that the time left carries over from a pause to the next resume.
 */
package app.solnonia.data;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.caltazo.solnonia.buffers.FBCategoria;
import com.caltazo.solnonia.buffers.FBCategorias;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

import callbacks.Callback;

import core.AdapterException;
import core.AdapterHolder;
import core.AdapterWrapper;
import core.BuilderModifier;
import core.CharPattern;
import core.DisplayCallback;
import core.DisplayState;
import core.Envelope;
import core.EnvelopeBuilder;
import core.Event;
import core.EventDispatcher;
import core.EventSubscriber;
import core.IdleSubscriber;
import core.InitParams;
import core.InitializationException;
import core.Initializer;
import core.MessageBuilder;
import core.Notice;
import core.NoticeListener;
import core.Pausable;
import core.RouteAssignment;
import core.RouterAssignment;
import core.ScheduleOwner;
import core.ScheduledTask;
import core.Vertex;
import core.VertexSource;

import display.DisplayRequest;

import tables.FlatTable;

import support.SplitIterator;
import support.SplitStrategy;

public class SolnoniaTaskHandler implements Pausable, Callback, BuilderModifier, Initializer, EventDispatcher, DisplayCallback, SplitStrategy {
  public final int kind;
  public Object target;

  public SolnoniaTaskHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void cancelScheduled() {
    ScheduleOwner owner = (ScheduleOwner) target;
    ScheduledTask task = owner.timer;
    synchronized (task) {
      if (!task.paused) {
        ScheduledFuture future = task.future;

        if (future == null || future.isCancelled()) {
          // -1 marks that no live future was pending, so a later resume will not reschedule.
          task.remaining = -1L;
        } else {
          task.future.cancel(true);
          // For example, deadline 5000 and now 3200 store 1800 as remaining.
          task.remaining = task.deadline - task.clock.now();
        }

        // This is set even when nothing was pending, so a repeated pause does nothing until
        // resume.
        task.paused = true;
      }
    }
  }

  @Override
  public void resumeScheduled() {
    ScheduleOwner owner = (ScheduleOwner) target;
    ScheduledTask task = owner.timer;
    synchronized (task) {
      if (task.paused) {
        // The remaining check comes first, so a future left as null with -1 is never touched.
        // paused is cleared either way.
        if ((task.remaining > 0L) && (task.future.isCancelled()))
          task.schedule(task.remaining);
        task.paused = false;
      }
    }
  }

  @Override
  public void dispatchEvent(Object subscriber) {
    // kind 1 hands the target Event to an EventSubscriber, and kind 2 hands the target Notice to a
    // NoticeListener.
    switch (kind) {
      case 1:
        {
          Event event = (Event) target;

          EventSubscriber eventSubscriber = (EventSubscriber) subscriber;
          eventSubscriber.onEvent(event);
        }
        break;

      case 2:
        {
          Notice notice = (Notice) target;
          NoticeListener noticeListener = (NoticeListener) subscriber;
          noticeListener.onNotice(notice);
        }
        break;

      default:
        {
          // Only the subscriber's type is checked here.
          IdleSubscriber idleSubscriber = (IdleSubscriber) subscriber;
        }
    }
  }

  @Override
  public void applyDisplay(DisplayRequest request) {
    WindowManager windowManager = (WindowManager) target;
    Display display = windowManager.getDefaultDisplay();
    DisplayState.update((DisplayState) request.target, display);
  }

  @Override
  public void initialize(boolean flag, Context context, InitParams params) throws InitializationException {
    // The flag is set before the delegate is initialised with the context. Any failure from init
    // is wrapped as AdapterException and then rethrown as InitializationException with the
    // original cause.
    AdapterHolder holder = (AdapterHolder) target;
    try {
      ((AdapterWrapper) holder.adapter).setFlag(flag);
      AdapterWrapper adapter = (AdapterWrapper) holder.adapter;
      try {
        adapter.delegate.init(new ObjectWrapper<>(context));
      } catch (Throwable e) {
        throw new AdapterException(e);
      }
    } catch (AdapterException e) {
      throw new InitializationException(e.getCause());
    }
  }

  public FBCategoria getCategory(int index) {
    FBCategorias table = (FBCategorias) target;
    FBCategoria item = new FBCategoria();
    // Returns null when the vector in slot 4 is absent, otherwise a view that shares the table's
    // buffer.
    int vectorOffset = table.offset(4);
    if (vectorOffset != 0) {
      item.position = table.indirect(table.vectorStart(vectorOffset) + index * 4);
      item.buffer = table.buffer;
    } else {
      item = null;
    }
    return item;
  }

  @Override
  public void attach(EnvelopeBuilder envelopeBuilder) {
    VertexSource vertexSource = (VertexSource) target;

    // Both builders start from the envelope's current router assignment, and copyOnWrite precedes
    // each write. The inner route assignment is built first because the outer one embeds it, and
    // the outer one goes into the envelope last.
    MessageBuilder routerAssignmentProtoBuilder =
        envelopeBuilder.getRouterAssignment().toBuilder();

    MessageBuilder routeAssignmentProtoBuilder =
        envelopeBuilder.getRouterAssignment().getRouteAssignment().toBuilder();

    String vertexId = ((Vertex) vertexSource.holder.value).id;
    routeAssignmentProtoBuilder.copyOnWrite();
    RouteAssignment.setVertexId((RouteAssignment) routeAssignmentProtoBuilder.instance, vertexId);

    routerAssignmentProtoBuilder.copyOnWrite();
    RouterAssignment.setRouteAssignment(
        (RouterAssignment) routerAssignmentProtoBuilder.instance,
        (RouteAssignment) routeAssignmentProtoBuilder.build());

    envelopeBuilder.copyOnWrite();
    Envelope.setRouterAssignment(
        (Envelope) envelopeBuilder.instance, (RouterAssignment) routerAssignmentProtoBuilder.build());
  }

  @Override
  public void noop() {
    // nothing...
  }

  @Override
  public Iterator matchAll(CharPattern regex, CharSequence content) {
    // Each call returns a new SplitIterator over the content, with this handler as its strategy.
    return new SplitIterator(this, regex, content);
  }
}
