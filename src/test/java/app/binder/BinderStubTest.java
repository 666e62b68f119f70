package app.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.ResultDispatcher;
import result.ResultData;

/**
 * Checks that the dispatcher's binder stub unpacks a result from transaction 8 and hands it to
 * onResult on the handler's thread, and that it turns down other codes.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {
    ResultData received;

    @Test
    public void transaction8PostsTheResultToTheDispatcherThread() throws Exception {
        ResultDispatcher dispatcher = new ResultDispatcher(new Handler(Looper.getMainLooper())) {
            @Override
            public void onResult(ResultData data) {
                received = data;
            }
        };
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        // The interface token must come first, then 1 to mark a non-null result ahead of the
        // parcelable itself.
        data.writeInterfaceToken(dispatcher.getInterfaceDescriptor());
        data.writeInt(1);
        new ResultData(7).writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(dispatcher.transact(8, data, reply, 0));
        // transact returns at once; the result is only posted, so nothing has arrived until the
        // main looper runs.
        assertNull(received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, received.status);
        // The data is rewound so code 5 reads the same bytes; that code is not handled and returns
        // false.
        data.setDataPosition(0);
        assertFalse(dispatcher.transact(5, data, reply, 0));
    }
}
