// Stand-in for OneSignal's OSNotification (see OneSignal.java): a notification's title and body.
package com.onesignal;

public class OSNotification {
    private final String title;
    private final String body;

    OSNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
