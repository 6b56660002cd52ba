package com.google.firebase.iid;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Continuation that unwraps the Bundle result of a task and hands it to the owning zzs.
 */
final class zzt implements Continuation {
    private final zzs zzbs;

    zzt(zzs owner) {
        this.zzbs = owner;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // getResult rethrows a task failure that is an IOException as-is instead of wrapping it
        // (through Task<?>: on the raw type its throws clause would erase to Throwable).
        Bundle extras = (Bundle) ((Task<?>) task).getResult(IOException.class);
        return zzs.access$11800(this.zzbs, extras);
    }
}
