// Replacement for firebase-iid's internal zzs, whose member access$11800 no served firebase-iid has
// (the first commit's zzt calls it): unwraps the Bundle of an instance-id request.
package com.google.firebase.iid;

import android.os.Bundle;

import java.io.IOException;

final class zzs {

    /** The token of the reply, or an IOException naming its error entry. */
    static String access$11800(zzs owner, Bundle reply) throws IOException {
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = reply.getString("registration_id");
        if (token != null) {
            return token;
        }
        String error = reply.getString("error");
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
