// Stand-in for a Play-services sign-in internal (invented name): hands a sign-in result to its dispatcher.
package dispatch;

import result.ResultData;

public final class DispatchTask implements Runnable {
    public final ResultDispatcher dispatcher;
    public final ResultData data;

    public DispatchTask(ResultDispatcher dispatcher, ResultData data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    @Override
    public void run() {
        dispatcher.onResult(data);
    }
}
