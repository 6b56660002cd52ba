/*
 * Robolectric tests of zzt.then over a Task holding a Bundle. A successful task yields the
 * Bundle's registration_id string. A failed task's IOException comes out as the very same object.
 */
package com.google.firebase.iid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZztTest {

    // The Application (MainActivity) starts Koin for each test.
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void successfulTaskGivesItsToken() throws Exception {
        Bundle reply = new Bundle();
        reply.putString("registration_id", "token-123");
        assertEquals("token-123", new zzt(new zzs()).then(Tasks.forResult(reply)));
    }

    @Test
    public void failedTaskRethrowsItsIOExceptionUnchanged() throws Exception {
        IOException failure = new IOException("TIMEOUT");
        try {
            new zzt(new zzs()).then(Tasks.forException(failure));
            fail();
        } catch (IOException e) {
            // assertSame checks identity, so a wrapped or rebuilt exception with the same message
            // would fail.
            assertSame(failure, e);
        }
    }
}
