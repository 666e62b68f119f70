// Stand-in for a protobuf-lite builder of an ads SDK (invented package name): builds an Envelope.
package core;

public class EnvelopeBuilder extends MessageBuilder {
    public EnvelopeBuilder(Envelope envelope) {
        super(envelope);
    }

    @Override
    protected Object copy(Object message) {
        Envelope copy = new Envelope();
        copy.routerAssignment = ((Envelope) message).routerAssignment;
        copy.event = ((Envelope) message).event;
        return copy;
    }

    public RouterAssignment getRouterAssignment() {
        return ((Envelope) instance).routerAssignment;
    }

    public void setEvent(Event event) {
        copyOnWrite();
        ((Envelope) instance).event = event;
    }
}
